/*
 * Shows a full-width panel, inflated from a fixed layout, pinned to the bottom of the host
 * activity's window. Each call to show first sets size, focus, animation, outside-touch dismissal
 * and a transparent background, and dims the activity window to 0.8 alpha. A dismiss listener, set
 * in the same step, puts the alpha back to 1.0. The constructor's context must be an Activity,
 * because both the dimming and the anchor view come from casting it.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welsalio.eqibao.R;

public class BuyNowPopup extends PopupWindow {
    private View contentView;
    private Context context;

    public BuyNowPopup(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.content_buy_now_popup, null);
        setContentView(contentView);
    }

    /**
     * Changes the alpha of the whole activity window and adds the dim-behind flag; the change only
     * takes effect once the attributes are written back with setAttributes.
     */
    private void setWindowAlpha(Activity context, float value) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = value;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    private void setUpPopup() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow可获得焦点
        setFocusable(true);
        //设置PopupWindow的动画
        setAnimationStyle(R.style.popup_slide_fade_bottom_in);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0);
        //设置PopupWindow的背景
        setBackgroundDrawable(dw);
        setWindowAlpha((Activity) context, 0.8f);
        setOnDismissListener(() -> restoreWindowAlpha());
    }

    private void restoreWindowAlpha() {
        setWindowAlpha((Activity) context, 1.0f);
    }

    public void show() {
        setUpPopup();
        // The decor view is used only to reach the window token, and the popup sits flush with the
        // bottom edge.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
