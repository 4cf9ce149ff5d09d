/*
 * Shows a web page in a WebView under a toolbar title, optionally with an agreement checkbox and a
 * confirm button. It is reached by route path /app/web_activity, and initView expects title, url
 * and showConfirm to be already filled from intent extras under the three PARAM keys. initView
 * configures the WebView and loads the url. Confirming with the box checked records privacy
 * agreement in AppConfigStore and closes the screen. onDestroy stops and destroys the WebView
 * before the base class teardown.
 */
package com.welsalio.eqibao.module.web;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppConfigStore;
import app.util.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;

@Route(path = "/app/web_activity")
public class WebActivity extends WrapperActivity {

    /**
     * Keys of the intent extras read into title, url and showConfirm.
     */
    public static final String TITLE_PARAM = "params_title";
    public static final String URL_PARAM = "params_url";
    public static final String SHOW_CONFIRM_PARAM = "params_show_confirm";

    @BindView(R.id.tb_activity_web)
    public Toolbar tbActivityWeb;
    @BindView(R.id.wb_activity_web)
    public WebView wbActivityWeb;
    @BindView(R.id.tv_title_activity_web)
    public TextView tvTitle;
    @Autowired(name = TITLE_PARAM)
    public String title;
    @Autowired(name = URL_PARAM)
    public String url;
    @BindView(R.id.cb_activity_web)
    public CheckBox cbActivityWeb;
    @BindView(R.id.btn_confirm_activity_web)
    public Button btnConfirmActivityWeb;
    @Autowired(name = SHOW_CONFIRM_PARAM)
    public boolean showConfirm;

    /**
     * Mirrors the checkbox. It is refreshed on each checkbox click and read again from the box on
     * confirm.
     */
    private boolean agreed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // Only a true flag changes visibility; otherwise the checkbox and button keep whatever
        // visibility the layout gives them.
        if(showConfirm) {
            cbActivityWeb.setVisibility(View.VISIBLE);
            btnConfirmActivityWeb.setVisibility(View.VISIBLE);
        }
        // 监听导航栏返回按钮点击事件
        tbActivityWeb.setNavigationOnClickListener(v-> onBackClick(v));
        // 设置标题
        tvTitle.setText(title);
        // 获取WebView设置
        WebSettings webSettings = wbActivityWeb.getSettings();
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 支持viewport
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 禁用内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        wbActivityWeb.getSettings().setDisplayZoomControls(false);
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        // Returning false makes the WebView load link navigations itself rather than passing them
        // to another app.
        wbActivityWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        // Loading starts only after all the settings above, so the first page already runs with
        // JavaScript and DOM storage enabled.
        wbActivityWeb.loadUrl(url);
    }

    @Override
    public void applyOverrideConfiguration(android.content.res.Configuration overrideConfiguration) {
        // Below API level 23 (Marshmallow), the override configuration is dropped and never passed
        // to the superclass; from 23 on, it is applied normally.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Both the checkbox and the confirm button send their clicks here, and the handler tells them
     * apart by view id.
     */
    @OnClick({R.id.btn_confirm_activity_web, R.id.cb_activity_web})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_activity_web:
                // agreed is taken from the checkbox as it stands at confirm. Confirming without it only
                // shows a toast and keeps the page open.
                agreed = cbActivityWeb.isChecked();
                if(agreed) {
                    AppConfigStore.getInstance().setPrivacyAgreed(true);
                    finish();
                }
                else {
                    ToastHelper.showToast(WebActivity.this, "尚未同意协议");
                }
                break;
            case R.id.cb_activity_web:
                // Keeps agreed in step with the box. Confirm does not depend on this value,
                // because it reads the box itself.
                agreed = cbActivityWeb.isChecked();
                break;
            default:
                break;
        }
    }

    // 返回按钮点击事件
    private void onBackClick(View v) {
        // Toolbar navigation closes the screen without recording agreement, even when the confirm
        // controls are shown.
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops any pending load and releases the WebView before the base class tears the activity down.
        wbActivityWeb.stopLoading();
        wbActivityWeb.destroy();
        super.onDestroy();
    }


}
