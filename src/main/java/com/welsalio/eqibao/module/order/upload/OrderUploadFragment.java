/*
 * Lets the user attach images to an order report and submit them. Pictures come from the gallery
 * or the camera through a popup. Each returned image is Base64-encoded and passed to the
 * presenter's queryDetail, and each string the presenter sends back through showResult is added to
 * selectedPaths and shown in a three-column grid. The upload button joins selectedPaths with
 * commas and sends them, with the user token and the order id, through submitReport. Images
 * already stored for the order are requested once in onLazyInitView and arrive in showTitles.
 */
package com.welsalio.eqibao.module.order.upload;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import app.report.submit.ReportContract.ReportPresenter;
import app.report.submit.ReportContract.ReportView;
import app.report.submit.ReportPresenterImpl;
import app.net.RxUtils;
import app.util.Base64Codec;
import app.util.ToastHelper;
import app.util.UriPathResolver;
import app.util.UserInfoStore;
import lib.app.core.widget.PictureSelectPopup;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.imgviewer.ImageViewerFragment;
import com.welsalio.eqibao.module.order.adapter.OrderUploadAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import pub.devrel.easypermissions.EasyPermissions;

import static android.app.Activity.RESULT_OK;

/**
 * 订单上传报告片
 */
public class OrderUploadFragment extends BaseDialogFragment
        implements ReportView, PictureSelectPopup.OnItemClickListener, OrderUploadAdapter.OnUploadActionListener {
    private static final String ARG_ORDER_ID_KEY = "arg_order_id";
    /**
     * The two request codes tell onActivityResult which source an image came from: the gallery
     * result carries a content URI, while the camera writes into avatarFile.
     */
    private static final int REQUEST_PICK_IMAGE = 255;
    private static final int REQUEST_CAPTURE_IMAGE = 254;
    @BindView(R.id.tb_fragment_order_upload)
    public Toolbar tbOrderUpload;
    @BindView(R.id.rv_fragment_order_upload)
    public RecyclerView rvOrderUpload;
    private ReportPresenter presenter;
    /**
     * Holds the strings returned through showResult, not local file paths; onUploadClick joins
     * these for submission.
     */
    private List<String> selectedPaths;
    private List<String> uploadedPaths;
    private OrderUploadAdapter adapter;
    /**
     * Reused for every upload: cleared at the start of onUploadClick, then filled with
     * comma-separated entries.
     */
    private StringBuilder pathJoiner;
    private Uri photoUri;
    /**
     * Fixed camera output file, so each capture overwrites the previous photo before it is
     * encoded.
     */
    private File avatarFile;
    private PictureSelectPopup imagePicker;
    private final static int REQUEST_PERMISSIONS = 4081;
    /**
     * onAddPhoto shows the picker only when both camera and storage-read permissions are already
     * granted.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String orderId;
    /**
     * Controls onCreateFragmentAnimator: false until the first onResume and again after a photo is
     * opened, which turns off transition animations.
     */
    private boolean isResumed;

    public static OrderUploadFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID_KEY, orderId);
        OrderUploadFragment fragment = new OrderUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the images already stored for the order to uploadedPaths, but hands the adapter the
     * incoming list itself rather than the accumulated field.
     */
    @Override
    public void showTitles(List<String> imgtissten) {
        uploadedPaths.addAll(imgtissten);
        adapter.setUploadedPaths(imgtissten);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_upload;
    }

    @Override
    public Object getLifecycleProvider() {
        return null;
    }

    @Override
    public void initView() {
        // Without arguments, orderId stays null and is still passed to loadTitles and
        // submitReport.
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_ORDER_ID_KEY);

        }
        // The back arrow finishes the whole host activity rather than popping this fragment.
        tbOrderUpload.setNavigationOnClickListener((it) -> {

            requireActivity().finish();
        });
        pathJoiner = new StringBuilder();
        selectedPaths = new ArrayList<>();
        uploadedPaths = new ArrayList<>();
        adapter = new OrderUploadAdapter(this);
        // The adapter is given the same list instances, so later adds to selectedPaths only need a
        // notify call to appear.
        adapter.setImagePaths(selectedPaths);
        adapter.setUploadedPaths(uploadedPaths);
        adapter.setListener(this);
        rvOrderUpload.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        rvOrderUpload.setAdapter(adapter);
        // The instance is not kept here; the presenter field is set only through setPresenter, and
        // every later presenter call depends on that having happened.
        new ReportPresenterImpl(this);
    }

    @Override
    public void onItemClick(int id) {
        switch (id) {
            case R.id.btn_gallery_popup_picture_select:
                openGallery();
                break;
            case R.id.btn_capture_popup_picture_select:
                openCamera();
                break;
        }
    }

    private void openCamera() {
        // Created lazily and reused, so every capture targets the same avatar.jpeg in the app's
        // external pictures directory.
        if (avatarFile == null) {
            avatarFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "avatar.jpeg");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 从文件中创建uri
            photoUri = Uri.fromFile(avatarFile);
        } else {


            // 7.0 适配，获取内容提供者URi
            photoUri = FileProvider.getUriForFile(requireActivity(), "com.welsalio.eqibao.fileprovider", avatarFile);
        }
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Without an app able to handle the intent, a toast is shown instead of starting a
        // request.
        if (intentFromCapture.resolveActivity(requireActivity().getPackageManager()) != null) {

            // The grant flags let the camera app write the full-size image into photoUri, given
            // through EXTRA_OUTPUT.
            intentFromCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intentFromCapture, REQUEST_CAPTURE_IMAGE);
        } else {
            ToastHelper.showToast(requireActivity(), "未找到受支持应用");
        }
    }

    private void openGallery() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK);

        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        if (intentFromGallery.resolveActivity(requireActivity().getPackageManager()) != null) {
            intentFromGallery.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivityForResult(intentFromGallery, REQUEST_PICK_IMAGE);
        } else {
            ToastHelper.showToast(requireActivity(), "未找到受支持应用");
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onPhotoClick(String path) {
        // Cleared before opening the viewer so the animator built for it, and for this fragment on
        // return, has no transition until onResume sets the flag again.
        isResumed = false;
        start(ImageViewerFragment.newInstance(path));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requests the images already stored for orderId; the reply arrives through showTitles.
        presenter.loadTitles(orderId);
    }

    @Override
    public void onAddPhoto() {
        // When permissions are missing, only the permission request is made; the picker is not
        // shown during this call.
        if (!EasyPermissions.hasPermissions(requireActivity(), permissions)) {
            EasyPermissions.requestPermissions(this, "需要授予相关权限", REQUEST_PERMISSIONS, permissions);

        } else {
            // The popup is built once and reused for later additions.
            if (imagePicker == null) {
                imagePicker = new PictureSelectPopup(requireActivity(), this);
            }
            imagePicker.show();
        }
    }

    @Override
    public void setPresenter(ReportPresenter reportPresenter) {
        presenter = reportPresenter;
    }

    @Override
    public void showMessage(String s) {
        ToastHelper.showToast(requireActivity(), s);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        if (isResumed) {
            return super.onCreateFragmentAnimator();
        }
        FragmentAnimator fragmentAnimator = new FragmentAnimator();
        fragmentAnimator.setEnter(R.anim.anim_none);
        fragmentAnimator.setExit(R.anim.anim_none);
        fragmentAnimator.setPopEnter(R.anim.anim_none);
        fragmentAnimator.setPopExit(R.anim.anim_none);
        return fragmentAnimator;
    }

    /**
     * With RESULT_OK, the chosen image is Base64-encoded and passed to queryDetail. Any other
     * result code is only logged, and an unknown request code with RESULT_OK sends a null
     * imagePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            String imagePath = null;
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    // A gallery result gives a content URI, which is turned into a file path
                    // before the file is encoded.
                    String filePath = UriPathResolver.getPath(requireActivity(), data.getData());
                    imagePath = Base64Codec.imageFileToBase64(filePath);
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    // avatarFile can be null if the fragment was recreated while the camera app
                    // was open, so the same fixed file is rebuilt here to read the capture.
                    if (avatarFile == null) {
                        avatarFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpeg");
                    }
                    imagePath = Base64Codec.imageFileToBase64(avatarFile.getPath());
                    break;
            }
            presenter.queryDetail(UserInfoStore.getInstance().getToken(), imagePath);
        } else {
            Timber.e(String.valueOf(requestCode));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only if still attached, because onResume attaches on every resume and this call
        // must not repeat a detach.
        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached on each resume, so presenter callbacks reach this view only after the fragment
        // has resumed at least once.
        presenter.attachView(this);
        isResumed = true;

    }

    @OnClick(R.id.btn_upload_fragment_order_upload)
    public void onUploadClick() {

        // With no images added, a prompt is shown and nothing is submitted.
        if (selectedPaths.size() == 0) {
            showMessage("请添加图片");
            return;
        }

        if (pathJoiner.length() > 0) {
            pathJoiner.delete(0, pathJoiner.length());
        }
        // Emits each selected entry on the io and main scheduler pair bound to this fragment and
        // collects the entries into pathJoiner before a single submit call.
        Observable.fromIterable(selectedPaths)
                .compose(RxUtils.ioMainBindProvider(OrderUploadFragment.this))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        pathJoiner.append(s).append(",");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        // On error the loading dialog is closed here; on completion it stays open
                        // while submitReport runs.
                        hideLoading();
                        showMessage("上传失败");
                    }

                    @Override
                    public void onComplete() {
                        // Removes the trailing comma: for entries "a" and "b" the builder holds
                        // "a,b," and becomes "a,b".
                        if (pathJoiner.lastIndexOf(",") >= 0) {
                            pathJoiner.delete(pathJoiner.lastIndexOf(","), pathJoiner.length());
                        }
                        presenter.submitReport(
                                UserInfoStore.getInstance().getToken(),
                                pathJoiner.toString(),
                                orderId);
                    }
                });


    }

    /**
     * Each string the presenter returns after queryDetail becomes one more selected image.
     */
    @Override
    public void showResult(String s) {
        selectedPaths.add(s);
        // The reported position is two below the adapter's item count after the add; with a count
        // of 4 it is position 2, just before the adapter's last cell.
        adapter.notifyItemInserted(adapter.getItemCount() - 2);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Closing the host activity also removes this fragment, which ends the upload flow.
     */
    @Override
    public void onSubmitSuccess() {
        requireActivity().finish();
    }

}
