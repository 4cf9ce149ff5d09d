/*
 * Builds a bottom popup whose content is a white RecyclerView fed by one adapter, and dims the
 * host activity's window while it is open. show lowers the window alpha to 0.8 and then shows the
 * popup at the bottom of the anchor's window. The dismiss listener puts the alpha back to 1.0, so
 * the dimming ends however the popup closes.
 */
package app.common.core.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.order.ui.OrderProgressAdapter;

import com.welsalio.eqibao.R;

import java.util.List;

/**
 * Bottom popup listing an order's progress steps, one row per step (OrderProgressAdapter). It dims
 * the activity while open and is anchored to the view given, usually the decor view.
 */
public class ProgressPopup extends PopupWindow {
    private final Activity activity;
    private final View anchor;
    /**
     * One adapter serves the popup for its whole life; setData replaces this adapter's items
     * instead of building a new list.
     */
    private final OrderProgressAdapter adapter = new OrderProgressAdapter();

    public ProgressPopup(Activity activity, View anchor) {
        super(activity);
        this.activity = activity;
        this.anchor = anchor;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(adapter);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the popup, or the back key,
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        // The background is fully transparent; the white the user sees comes from the list itself.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.popup_slide_fade_bottom_in);
        setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    private void setWindowAlpha(float value) {
        // Alpha applies to the whole activity window, so everything behind the popup fades
        // together.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = value;
        activity.getWindow().setAttributes(lp);
    }

    /** The steps in the order the server sends them. */
    public void setData(List<String> steps) {
        adapter.setItems(steps);
        adapter.notifyDataSetChanged();
    }

    public void show() {
        setWindowAlpha(0.8f);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
