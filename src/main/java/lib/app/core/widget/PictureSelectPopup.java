/*
 * Shows a full-width popup at the bottom of the activity's window with camera and gallery buttons,
 * and dims the window while it is open. show dims the window to 0.8 and the dismiss listener
 * restores 1.0, so every way of closing it (a tap outside, back, or a button) undoes the dim.
 */
package lib.app.core.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welsalio.eqibao.R;

/**
 * Bottom popup offering the camera or the gallery for a picture. A tap closes it and hands the
 * tapped button's id to the listener.
 */
public class PictureSelectPopup extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    private final Activity activity;
    private final View contentView;

    public PictureSelectPopup(Activity activity, OnItemClickListener listener) {
        super(activity);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_picture_select, null);
        setContentView(contentView);
        // dismiss runs before the listener, so the window is undimmed before the caller reacts.
        // The listener gets the raw view id, which tells camera from gallery.
        View.OnClickListener click = v -> {
            dismiss();
            listener.onItemClick(v.getId());
        };
        contentView.findViewById(R.id.btn_capture_popup_picture_select).setOnClickListener(click);
        contentView.findViewById(R.id.btn_gallery_popup_picture_select).setOnClickListener(click);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Being focusable and outside-touchable, with a transparent background, lets a tap outside
        // or the back key close the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.popup_slide_fade_bottom_in);
        setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    private void setWindowAlpha(float value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = value;
        activity.getWindow().setAttributes(lp);
    }

    public void show() {
        setWindowAlpha(0.8f);
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }
}
