// Stand-in for jaaksi pickerview (not served): the bottom dialog that holds a picker's wheels, with cancel and confirm.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * A dialog at the bottom of the screen: a bar with "取消" and "确定" above a row of wheels. Confirm calls
 * {@link #onConfirm()} and closes the dialog; cancel only closes it. The wheels keep their positions between shows.
 */
public abstract class BasePicker {

    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout pickerContainer;
    private Object tag;

    protected BasePicker(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(context, "取消", PickerView.sOutColor, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = barButton(context, "确定", PickerView.sCenterColor, padding);
        confirm.setOnClickListener(v -> {
            stopScrolling();
            onConfirm();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.HORIZONTAL);
        pickerContainer.setPadding(padding, 0, padding, padding);
        root.addView(pickerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
    }

    private static TextView barButton(Context context, String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(padding, padding, padding, padding);
        button.setClickable(true);
        return button;
    }

    /** Adds a wheel to the row; all wheels share the width equally. */
    protected void addPicker(BasePickerView pickerView) {
        pickerContainer.addView(pickerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Called when the user confirms; the wheels have stopped moving by then. */
    protected abstract void onConfirm();

    /** Stops every wheel of the row that is still moving, first column first, so each reports where it ends. */
    private void stopScrolling() {
        for (int i = 0; i < pickerContainer.getChildCount(); i++) {
            View child = pickerContainer.getChildAt(i);
            if (child instanceof BasePickerView) {
                ((BasePickerView) child).stopScroll();
            }
        }
    }

    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Any object the caller wants to tell its pickers apart by. */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
