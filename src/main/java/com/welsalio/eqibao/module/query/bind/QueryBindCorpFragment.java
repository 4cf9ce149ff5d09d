/*
 * A dialog fragment where the user enters a company name, attaches a license image and submits
 * them to bind that company. Tapping the license button checks camera and storage permissions,
 * then shows a popup whose choice opens the camera or the gallery; onActivityResult turns the
 * chosen image into Base64 and hands it to the presenter with the user's token. showFormResult
 * stores the returned relative URL and previews it on the button, and submit sends the token, name
 * and that URL. The presenter reaches this class only through setPresenter, and onLazyInitView,
 * onSubmitClick and onDestroy all dereference it.
 */
package com.welsalio.eqibao.module.query.bind;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.query.contract.QueryContracts;
import com.example.app.module.query.feedback.FeedbackPresenter;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.util.Base64Codec;
import app.util.ToastHelper;
import app.util.UriPathResolver;
import app.util.UserInfoStore;
import lib.app.core.widget.PictureSelectPopup;

import com.welsalio.eqibao.R;

import logging.core.Logger;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;

public class QueryBindCorpFragment extends BaseDialogFragment implements QueryContracts.FormView, PictureSelectPopup.OnItemClickListener {
    /**
     * Request codes tell the two image sources apart in onActivityResult, so gallery and camera
     * must stay distinct from each other.
     */
    private static final int REQUEST_GALLERY = 0xff;
    private static final int REQUEST_CAMERA = 0xfe;
    private static final int REQUEST_PERMISSIONS = 0xff1;

    @BindView(R.id.tb_fragment_query_bind_corp)
    public Toolbar tbQueryBindCorp;

    @BindView(R.id.btn_license_fragment_query_bind_corp)
    public ImageButton btnLicense;

    @BindView(R.id.et_name_fragment_query_bind_corp)
    public EditText etCorpName;

    private PictureSelectPopup picturePopup;
    private Uri photoUri;
    private File photoFile;

    /**
     * Both permissions are demanded before the popup appears, even when the user then picks the
     * gallery.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    private QueryContracts.FormPresenter presenter;

    /**
     * Stays null until showFormResult runs, and onSubmitClick sends it as it is.
     */
    private String licenseUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_query_bind_corp;
    }

    @Override
    public void initView() {
        tbQueryBindCorp.setNavigationOnClickListener(v -> {
            onNavigationClick(v);
        });

        // The created presenter is not stored here; the field is filled only when setPresenter is
        // called.
        new FeedbackPresenter(this);
    }

    @Override
    public void setPresenter(QueryContracts.FormPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.btn_submit_fragment_query_bind_corp)
    public void onSubmitClick() {
        // The license URL is whatever showFormResult last stored, so submitting before any upload
        // sends null.
        presenter.queryByRegistration(UserInfoStore.getInstance().getToken(), etCorpName.getText().toString(), licenseUrl);
    }

    @Override
    public void onBindSuccess() {
        // Status "1" is written on success, while onNavigationClick treats only "2" as a reason to
        // pop instead of finishing.
        UserInfoStore.getInstance().setCorpStatus("1");

        requireActivity().finish();
    }

    @Override
    public void showFormResult(String url) {
        // The relative URL is kept before loading so that submit sends the same path that is
        // previewed; it is prefixed with a fixed host only for display, and the thumbnail at 0.5
        // shows a half-size image first.
        licenseUrl = url;

        ImageLoader2.with(this).load("http://www.corp-portal.example".concat(url)).thumbnail(0.5f)
            .placeholder(R.color.color_f3f3f3).into(btnLicense);

    }

    @OnClick(R.id.btn_license_fragment_query_bind_corp)
    public void onLicenseBtnClick() {
        // The keyboard is hidden first so it does not cover the popup.
        hideSoftInput();

        // When a permission is missing, the method requests it and returns; nothing in this method
        // reopens the popup, so the user taps again after granting.
        if (!EasyPermissions.hasPermissions(requireActivity(), permissions)) {
            EasyPermissions.requestPermissions(this, "需要授予相关权限", REQUEST_PERMISSIONS, permissions);

            return;
        }

        // The popup is built once on first use and reused afterwards.
        if (picturePopup == null) {
            picturePopup = new PictureSelectPopup(requireActivity(), this);
        }

        picturePopup.show();
    }

    @Override
    public void onItemClick(int code) {
        // The code is the id of the tapped popup button; any other id does nothing.
        switch (code) {
            case R.id.btn_capture_popup_picture_select:
                openCamera();

                break;

            case R.id.btn_gallery_popup_picture_select:
                openGallery();

                break;

            default:

        }
    }

    private void openCamera() {
        // The file is created once and reused, so each capture overwrites the same image.
        if (null == photoFile) {
            File path = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            photoFile = new File(path, "avatar.jpeg");
        }

        // Below Android N a plain file URI is passed; from N on, exposing a file URI to another
        // app throws, so a FileProvider content URI under the given authority is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            photoUri = Uri.fromFile(photoFile);
        } else {
            photoUri = FileProvider.getUriForFile(requireActivity(), "com.welsalio.eqibao.fileprovider", photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the intent, a toast is shown instead of starting it.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            // The grant flags let the camera app write the photo into the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            ToastHelper.showToast(requireActivity(), "未找到受支持应用");
        }
    }

    private void openGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (pickIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(pickIntent, REQUEST_GALLERY);
        } else {
            ToastHelper.showToast(requireActivity(), "未找到受支持应用");
        }
    }

    @Override
    public void showLoading() {
        // Shows the inherited loading dialog only if it is not already visible.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Attaches here rather than in initView, so the presenter must already be set by the time
        // lazy init runs.
        presenter.attachView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are logged by request code and otherwise dropped.
        if (Activity.RESULT_OK != resultCode) {
            Logger.error(String.valueOf(requestCode));

            return;
        }

        String path = null;

        switch (requestCode) {
            case REQUEST_GALLERY:
                // The gallery returns a content URI, which is resolved to a file path before
                // encoding.
                path = Base64Codec.imageFileToBase64(UriPathResolver.getPath(requireActivity(), data.getData()));

                break;

            case REQUEST_CAMERA:
                // The file field can be null if the fragment was recreated while the camera was
                // open, so it is rebuilt with the same path that openCamera wrote to.
                if (null == photoFile) {
                    photoFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpeg");
                }
                path = Base64Codec.imageFileToBase64(photoFile.getPath());

                break;

            default:

        }

        // The re-encoded image is uploaded as Base64 text, not the original file.
        presenter.queryByName(UserInfoStore.getInstance().getToken(), path);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(requireActivity(), message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches only when attached, so a view that never got attached is left alone.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }

    private void onNavigationClick(View v) {
        // With status "2" the fragment is popped back; otherwise the whole hosting activity is
        // closed.
        if ("2".equals(UserInfoStore.getInstance().getCorpStatus())) {
            pop();
        } else {
            requireActivity().finish();
        }
    }

    public static QueryBindCorpFragment newInstance() {
        return new QueryBindCorpFragment();
    }
}
