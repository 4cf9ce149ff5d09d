/*
 * Shows a share dialog that either reveals the user's share code image or hands a web link to a
 * share SDK for one of five platforms. initView loads the code image into ivCode, and the code
 * button swaps the button panel group for the code group. Each platform button builds a UMWeb from
 * UserInfoStore's share URL and description, picks the platform from the button id, and shares
 * only if that app is installed. The fragment is its own share listener, so a finished share
 * closes the dialog and an error shows a toast and is logged.
 */
package com.welsalio.eqibao.module.main.share;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseDialogFragment;
import com.welsalio.eqibao.glidemodule.ImageLoader2;
import app.util.ToastHelper;
import app.util.UserInfoStore;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.MApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import logging.core.Logger;

public class ShareFragment extends BaseDialogFragment implements UMShareListener {

    @BindView(R.id.gp_code_fragment_share)
    public Group gpCode;

    @BindView(R.id.gp_panel_fragment_share)
    public Group gpPanel;

    @BindView(R.id.iv_code_fragment_share)
    public ImageView ivCode;


    /**
     * Takes no arguments; all share content is read from UserInfoStore when it is used, so it
     * reflects the values at click time.
     */
    public static ShareFragment newInstance() {
        return new ShareFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public void initView() {

        // Loaded during view setup rather than in onCodeClick, so the image is already in place
        // when the code group is shown.
        ImageLoader2.with(this)
                .load(UserInfoStore.getInstance().getShareCode())
                .into(ivCode);

    }


    /**
     * 空白区域点击
     */
    @OnClick({R.id.cl_fragment_share})
    public void onOutsideClick() {
       dismissAllowingStateLoss();
    }

    @OnClick({R.id.btn_cancel_fragment_share, R.id.btn_close_fragment_share})
    public void onCloseClick() {
       dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_code_fragment_share)
    public void onCodeClick() {
        // Hides the platform buttons and shows the code image; nothing here switches back, so
        // leaving this state means closing the dialog.
        gpPanel.setVisibility(View.GONE);
        gpCode.setVisibility(View.VISIBLE);
    }

    /**
     * 第三方平台分享，按钮点击
     *
     * @param btnShare
     */
    @OnClick({R.id.btn_wechat_fragment_share,
            R.id.btn_circle_fragment_share,
            R.id.btn_qq_fragment_share,
            R.id.btn_zone_fragment_share,
            R.id.btn_sina_fragment_share})
    public void onShareClick(Button btnShare) {
        UMWeb web = new UMWeb(UserInfoStore.getInstance().getShareUrl());

        //标题
        web.setTitle("e企宝");

        //缩略图
        web.setThumb(new UMImage(requireActivity(), "http://www.shop-host.example" + "/Public/ic_logo/ic_logo.png"));

        //描述
        web.setDescription(UserInfoStore.getInstance().getShareDesc());

        // The share is built against the hosting activity; requireActivity throws
        // IllegalStateException if the fragment is detached at click time.
        ShareAction shareAction = new ShareAction(requireActivity());

        //分享内容
        shareAction.withMedia(web);

        //注册回调
        shareAction.setCallback(this);

        // Maps the pressed button's id to its platform, e.g. the circle button selects
        // WEIXIN_CIRCLE.
        switch (btnShare.getId()) {
            case R.id.btn_wechat_fragment_share:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.btn_circle_fragment_share:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);

                break;
            case R.id.btn_qq_fragment_share:
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.btn_zone_fragment_share:
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                break;
            case R.id.btn_sina_fragment_share:
                shareAction.setPlatform(SHARE_MEDIA.SINA);
                break;
        }

        //判断是否已经安装了应用程序
        if (!UMShareAPI.get(MApplication.getApp()).isInstall(requireActivity(), shareAction.getPlatform())) {
            ToastHelper.showToast(requireActivity(), "未安装应用");
            return;
        }

        //分享
        shareAction.share();
    }

    /**
     * 回调需要
     *
     * @param share_media
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        ToastHelper.showToast(requireActivity(), "正在唤起分享");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Uses dismissAllowingStateLoss, so a result that arrives after the activity has saved its
        // state closes the dialog without throwing.
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Uses the application context rather than requireActivity, so the toast can still show if
        // the fragment has been detached by then.
        ToastHelper.showToast(MApplication.getApp(), "分享失败");
        Logger.error(throwable);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

}
