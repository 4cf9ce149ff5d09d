/*
 * Shows a centered popup of four image buttons over a parent view. Clicks reach onBtnClick through
 * ButterKnife bindings made on the inflated content. Each click dismisses the popup, then either
 * opens an in-app web or service page through ARouter routes or calls the registered
 * OnCheckListener. Set the listener before the check button is tapped, or that tap only closes the
 * popup.
 */
package com.welsalio.eqibao.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;

public class IndexFloatWindow extends PopupWindow {

    private OnCheckListener checkListener;
    private Context context;

    private View contentView;
    private View parent;

    public IndexFloatWindow(Context context, View parent) {
        super(context);
        this.context = context;
        this.parent = parent;
        // The parent's own parent is used only to build layout params. With attachToRoot false,
        // the view is not added there and becomes the popup content.
        contentView = LayoutInflater.from(context).inflate(R.layout.content_index_float_window, (ViewGroup) parent.getParent(),false);

        // Binds onBtnClick to the four buttons of the inflated layout, so it must run after
        // inflation.
        ButterKnife.bind(this, contentView);

        setupWindow();
    }

    private void setupWindow() {
        setContentView(contentView);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_rectangle_radius_10_alpha_black));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, the popup closes on a touch outside it.
        setFocusable(true);
        setAnimationStyle(R.style.float_window_anim);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void show() {
        // Centered in the window that holds parent, with no offset.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.btn_name_content_index_float_window, R.id.btn_auth_content_index_float_window, R.id.btn_check_index_float_window, R.id.btn_corp_name_index_float_window})
    public void onBtnClick(ImageButton button) {
        // Dismissing first closes the popup whichever button was tapped, including the check
        // button when no listener is set.
        dismiss();
        switch (button.getId()) {
            case R.id.btn_name_content_index_float_window:
                // Opens the web route with a title and a URL passed as string extras.
                ARouter.getInstance()
                        .build("/app/web_activity")
                        .withString("params_title", "公司起名")
                        .withString("params_url","https://m.hmz.com/gsqm/")
                        .navigation(context);
                break;
            case R.id.btn_auth_content_index_float_window:
                ARouter.getInstance()
                        .build("/app/web_activity")
                        .withString("params_title", "实名认证")
                        .withString("params_url","http://www.company.example/Wap/Article/article/id/20.html")
                        .navigation(context);
                break;
            case R.id.btn_check_index_float_window:
                // The listener is optional; without one, this button only closes the popup.
                if (null != checkListener) {
                    checkListener.onCheck();
                }
                break;
            case R.id.btn_corp_name_index_float_window:
                ARouter.getInstance()
                        .build("/app/service_details_activity")
                        .withString("id",14+"")
                        .navigation(context);
                break;
        }
    }

    /**
     * Callback for the check button, run after the popup has been dismissed.
     */
    public interface OnCheckListener {
        void onCheck();
    }

}
