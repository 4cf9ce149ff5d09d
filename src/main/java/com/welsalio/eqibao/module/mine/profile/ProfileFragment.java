/*
 * Shows the user's profile and lets them replace the avatar or open nickname editing. Avatar taps
 * open a picture-select popup. Camera or gallery results return to onActivityResult, which starts
 * a square crop. A successful crop is Base64 encoded and sent with the stored token through
 * presenter.submitOrder. showOrderStatus stores the returned image URL as the avatar, and
 * showPaymentInfo copies user fields into UserInfoStore and refreshes the views from it.
 * cameraUri, captureFile and cropFile carry state from each launched step to its result.
 */
package com.welsalio.eqibao.module.mine.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.ui.mine.collect.CollectContract;
import app.home.data.HomePresenterImpl;
import app.user.model.UserInfo;
import app.util.Base64Codec;
import app.util.ToastHelper;
import app.util.UserInfoStore;
import lib.app.core.widget.PictureSelectPopup;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.changename.ChangeNameFragment;
import com.yalantis.ucrop.UCrop;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;

public class ProfileFragment extends BaseDialogFragment implements CollectContract.OrderView, PictureSelectPopup.OnItemClickListener {

    @BindView(R.id.tb_fragment_profile)
    public Toolbar tbFragmentProfile;

    @BindView(R.id.iv_avatar_fragment_profile)
    public ImageView ivAvatar;

    @BindView(R.id.tv_avatar_fragment_profile)
    public TextView tvAvatar;

    @BindView(R.id.tv_nick_name_fragment_profile)
    public TextView tvNickName;

    @BindView(R.id.tv_phone_fragment_profile)
    public TextView tvPhone;

    /**
     * cameraUri is set in openCamera and read when the capture result returns; if this instance
     * never ran openCamera it is null, and startCrop then shows its failure toast.
     */
    private Uri cameraUri;
    private File captureFile, cropFile;
    private PictureSelectPopup avatarPopup;

    private boolean returnFlag;
    private CollectContract.OrderPresenter presenter;

    private static final String PARAM_RETURN_FLAG = "params_return_flag";

    /**
     * These codes tell apart the capture, crop and pick results handled in onActivityResult;
     * REQUEST_PERMISSIONS is only used for the camera permission request.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 0xFE;
    private static final int REQUEST_CROP_IMAGE = 0xFD;
    private static final int REQUEST_PICK_IMAGE = 0xFF;

    private static final int REQUEST_PERMISSIONS = 0xFF1;

    private String[] cameraPermissions = {Manifest.permission.CAMERA};

    private UCrop.Options cropOptions;

    /**
     * Crops into one fixed file in the app's external pictures directory, so each crop overwrites
     * the previous one. The result is 1:1 and at most 150 by 150 pixels, and it returns to this
     * fragment under REQUEST_CROP_IMAGE. cropOptions must already be built by initView.
     */
    private void startCrop(Uri sourceUri) {
        if (null != sourceUri) {
            if (null == cropFile) {
                cropFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "avatar_corpped.jpeg");
            }

            UCrop.of(sourceUri, Uri.fromFile(cropFile))
                    .withAspectRatio(1F, 1F)
                    .withMaxResultSize(150, 150)
                    .withOptions(cropOptions)
                    .start(requireActivity(), ProfileFragment.this, REQUEST_CROP_IMAGE);
        } else {
            ToastHelper.showToast(requireActivity(), "获取图片失败");
        }
    }

    private void openCamera() {
        // When EasyPermissions.hasPermissions returns false, EasyPermissions.requestPermissions is called and the camera is not opened on this tap.
        if (!EasyPermissions.hasPermissions(requireActivity(), cameraPermissions)) {
            EasyPermissions.requestPermissions(ProfileFragment.this,
                    "需要授予相关权限",
                    REQUEST_PERMISSIONS,
                    cameraPermissions);

            return;
        }

        // The capture file is created lazily on first use and reused, so every new photo
        // overwrites the same avatar.jpeg.
        if (null == captureFile) {
            captureFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "avatar.jpeg");
        }

        // Below Android N a file Uri is handed to the camera app. From N on, exposing a file Uri
        // to another app throws, so a content Uri from FileProvider is used, and its authority
        // string must match the provider declared for the app.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cameraUri = Uri.fromFile(captureFile);
        } else {
            cameraUri = FileProvider.getUriForFile(requireActivity(),
                    "com.welsalio.eqibao.fileprovider",
                    captureFile);
        }

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no installed app handles image capture, resolveActivity returns null and a toast is
        // shown instead of launching.
        if (captureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            // The grant flags let the camera app write the photo into the Uri given as
            // EXTRA_OUTPUT.
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(captureIntent, REQUEST_CAPTURE_IMAGE);
        } else {
            ToastHelper.showToast(requireActivity(), "未找到受支持应用");
        }
    }

    private void openGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        // Picks from the shared external image store; the chosen Uri comes back as data.getData()
        // under REQUEST_PICK_IMAGE.
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (pickIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            pickIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
        } else {
            ToastHelper.showToast(requireActivity(), "未找到受支持应用");
        }
    }

    /**
     * Crop output is JPEG at quality 65, with the bottom controls hidden and a custom cancel icon.
     */
    private void initCropOptions() {
        cropOptions = new UCrop.Options();
        cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        cropOptions.setCompressionQuality(65);
        cropOptions.setHideBottomControls(true);
        cropOptions.setToolbarCancelDrawable(R.drawable.ic_action_back);
    }

    private void onNavigationClick(View v) {
        // returnFlag comes from the newInstance argument: false finishes the host activity, true
        // pops only this fragment.
        if (!returnFlag) {
            requireActivity().finish();
        } else {
            pop();
        }
    }

    public static ProfileFragment newInstance(boolean return2Root) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAM_RETURN_FLAG, return2Root);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void initView() {
        // Without arguments, returnFlag keeps its default of false, so back finishes the activity.
        if (null != getArguments()) {
            returnFlag = getArguments().getBoolean(PARAM_RETURN_FLAG);
        }

        tbFragmentProfile.setNavigationOnClickListener(v -> onNavigationClick(v));

        initCropOptions();

        // The instance is not kept here; the field is filled through setPresenter and used in
        // onLazyInitView without a null check.
        new HomePresenterImpl(this);
    }

    @Override
    public void onItemClick(int id) {
        // Ids other than the two popup buttons are ignored.
        switch (id) {
            case R.id.btn_capture_popup_picture_select:
                openCamera();
                break;
            case R.id.btn_gallery_popup_picture_select:
                openGallery();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(requireActivity(), msg);
    }

    @Override
    public void setPresenter(CollectContract.OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        presenter.attachView(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Runs every time the fragment becomes visible, not only once, so the screen reloads
        // whenever it returns to the front.
        presenter.loadOrders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter.isViewAttached()) {
            presenter.detachView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A non-OK result only passes the request code to Timber.e; no crop or upload follows.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CAPTURE_IMAGE:
                    startCrop(cameraUri);
                    break;
                case REQUEST_PICK_IMAGE:
                    // A gallery result with a null Uri reaches startCrop's null branch and shows
                    // the failure toast.
                    startCrop(data.getData());
                    break;
                case REQUEST_CROP_IMAGE:
                    // cropFile is null when this instance did not start the crop, for example
                    // after it was recreated while the crop screen was open. Rebuilding the same
                    // fixed path still finds the cropped image.
                    if (null == cropFile) {
                        cropFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar_corpped.jpeg");
                    }
                    // Sends the stored token with the cropped file's contents as a Base64 string.
                    presenter.submitOrder(UserInfoStore.getInstance().getToken(),
                            Base64Codec.imageFileToBase64(cropFile.getPath()));
                    break;
                default:
                    break;
            }
        } else {
            timber.log.Timber.e(String.valueOf(requestCode));
        }
    }

    @OnClick({R.id.iv_avatar_fragment_profile, R.id.tv_avatar_fragment_profile})
    public void onAvatarClick() {
        // The popup is created once, on the first tap, and reused afterwards.
        if (null == avatarPopup) {
            avatarPopup = new PictureSelectPopup(requireActivity(), this);
        }

        avatarPopup.show();
    }

    @OnClick(R.id.tv_text_nick_name_fragment_profile)
    public void onNickName() {
        // Pushes the nickname editor onto this fragment stack rather than starting a new activity.
        start(ChangeNameFragment.newInstance());
    }

    @Override
    public void showOrderStatus(String imageUrl) {
        // The URL is stored first because the image request below reads the avatar back from
        // UserInfoStore.
        UserInfoStore.getInstance().setAvatar(imageUrl);

        ImageLoader2.with(this)
                .load(UserInfoStore.getInstance().getAvatar())
                .circleCrop()
                .placeholder(R.color.color_f3f3f3)
                .thumbnail(0.5f)
                .into(ivAvatar);

        // Reloads after the avatar change so the other profile fields are fetched again too.
        presenter.loadOrders();
    }

    @Override
    public void showPaymentInfo(UserInfo info) {
        // All fields are written to UserInfoStore first, and the views then read their values back
        // from the store rather than from info.
        UserInfoStore.getInstance().setNickName(info.getNickname());
        UserInfoStore.getInstance().setAvatar(info.getHead());
        UserInfoStore.getInstance().setPhone(info.getPhone());
        UserInfoStore.getInstance().setShareInfo(info.getShareInfo(), info.getCodeUrl(), info.getCodeImg());

        tvNickName.setText(UserInfoStore.getInstance().getNickName());
        tvPhone.setText(UserInfoStore.getInstance().getPhone());

        ImageLoader2.with(this)
                .load(UserInfoStore.getInstance().getAvatar())
                .circleCrop()
                .placeholder(R.color.color_f3f3f3)
                .thumbnail(0.5f)
                .into(ivAvatar);
    }

    @Override
    public Object getLifecycleProvider() {
        return this;
    }
}
