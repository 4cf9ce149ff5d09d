/*
 * Builds and shows a Material Snackbar through chained setters. create stores the anchor view and
 * resets defaults, the setters record message, colors, background, duration, margin and action,
 * and show applies them to a new Snackbar. The last shown Snackbar is kept in a static weak
 * reference shared by all instances. The static helpers use that reference to add custom content,
 * get its view or dismiss it, so they act on whatever show produced most recently. showError,
 * showSuccess and showWarning preset colors and then call show.
 */
package com.welsalio.eqibao.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * description：Snackbar封装工具类
 * 支持链式调用
 * <br>
 */

public class SnackbarUtil {
    /**
     * Sentinel for colors the caller did not set. show compares against it, so passing exactly
     * this value as a color is treated as no color.
     */
    private static final int COLOR_UNSET = 0xFEFFFFFF;

    private static final int COLOR_SUCCESS = 0xFF2BB600;
    private static final int COLOR_WARNING = 0xFFFFC100;
    private static final int COLOR_ERROR = 0xFFFF0000;
    private static final int COLOR_WHITE = 0xFFFFFFFF;

    private CharSequence message;
    private CharSequence actionText;
    private View.OnClickListener actionListener;
    private int actionTextColor;
    private int textColor;
    private int backgroundColor;
    private int backgroundRes;
    @Duration
    private int duration;
    private int bottomMargin;

    private View view;

    /**
     * Static and weak: each show overwrites it, and it does not keep a Snackbar alive, so the
     * helpers may find nothing.
     */
    private static WeakReference<Snackbar> snackbarRef;

    /**
     * @param view Snackbar依附的View
     */
    private SnackbarUtil(View view) {
        // 初始化相关数据
        resetFields();
        this.view = view;
    }

    /**
     * Works only after show has produced a Snackbar that is still referenced; otherwise nothing
     * happens. The Snackbar layout's padding is cleared first, then the inflated layout, built
     * without a parent, is appended last (index -1).
     */
    public static void addCustomLayout(@LayoutRes int layoutResId, @NonNull ViewGroup.LayoutParams params) {
        View snackbarView = SnackbarUtil.getSnackbarView();
        if(snackbarView != null) {
            // 去除Snackbar内部边距
            snackbarView.setPadding(0, 0, 0, 0);
            ((Snackbar.SnackbarLayout) snackbarView).addView(LayoutInflater.from(snackbarView.getContext()).inflate(layoutResId, null), -1, params);
        }
    }

    /**
     * Same as addCustomLayout, but adds an existing view, which must not already have a parent for
     * addView to accept it.
     */
    public static void addCustomView(@NonNull View view, @NonNull ViewGroup.LayoutParams params) {
        View snackbarView = SnackbarUtil.getSnackbarView();
        if(snackbarView != null) {
            // 去除Snackbar内部边距
            snackbarView.setPadding(0, 0, 0, 0);
            ((Snackbar.SnackbarLayout) snackbarView).addView(view, params);
        }
    }

    /**
     * Dismisses the last shown Snackbar and forgets it. If none was shown or it has been
     * collected, the reference is left as it is.
     */
    public static void dismiss2() {
        if(snackbarRef != null && snackbarRef.get() != null) {
            snackbarRef.get().dismiss();
            snackbarRef = null;
        }
    }

    public static View getSnackbarView() {
        if(snackbarRef == null) {
            return null;
        }
        Snackbar snackbar = snackbarRef.get();
        if(snackbar == null) {
            return null;
        } else {
            return snackbar.getView();
        }
    }

    /**
     * Defaults are no text, text or background color, no background resource (-1), short duration,
     * no action text and no extra bottom margin. actionListener is not touched and stays null for
     * a new instance.
     */
    private void resetFields() {
        // 显示的信息
        message = "";
        // 字体显示的颜色
        textColor = COLOR_UNSET;
        // Snackbar背景色
        backgroundColor = COLOR_UNSET;
        // Snackbar背景图片
        backgroundRes = -1;
        // 显示时间
        duration = Snackbar.LENGTH_SHORT;
        // 行为文字
        actionText = "";
        // 行为文字颜色
        actionTextColor = COLOR_UNSET;
        // 正常显示在底部，通过该属性将Snackbar向上移动
        bottomMargin = 0;
    }

    //=================================链式调用=====================================
    public static SnackbarUtil create(@NonNull View view) {
        return new SnackbarUtil(view);
    }

    /**
     * The action is shown only if actionText is non-empty and the listener is non-null when show
     * runs.
     */
    public SnackbarUtil setActionWithColor(@NonNull CharSequence actionText, @ColorInt int textColor,
                                           @NonNull View.OnClickListener actionListener) {
        this.actionText = actionText;
        this.actionTextColor = textColor;
        this.actionListener = actionListener;
        return this;
    }

    public SnackbarUtil setAction(@NonNull CharSequence actionText, @NonNull View.OnClickListener actionListener) {
        return setActionWithColor(actionText, COLOR_UNSET, actionListener);
    }

    public SnackbarUtil setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public SnackbarUtil setBackgroundRes(@DrawableRes int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    /**
     * 0 means leave the margin alone; any other value replaces the bottom margin in the Snackbar
     * view's layout params.
     */
    public SnackbarUtil setBottomMargin(@IntRange(from = 1) int margin) {
        this.bottomMargin = margin;
        return this;
    }

    public SnackbarUtil setDuration(@Duration int duration) {
        this.duration = duration;
        return this;
    }

    public SnackbarUtil setMessage(@NonNull CharSequence message) {
        this.message = message;
        return this;
    }

    public SnackbarUtil setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        return this;
    }

    //=================================End=========================================
    public Snackbar show() {
        // Without an anchor view, nothing is built and null is returned.
        if(view == null) {
            return null;
        }
        // A set text color is applied as one span across the whole message; for example, "Saved"
        // gets a span covering characters 0 to 5.
        if(textColor != COLOR_UNSET) {
            // 通过ForegroundColorSpan()类给前景色上色
            SpannableString tmp = new SpannableString(message);
            // 设置前景色
            tmp.setSpan(new ForegroundColorSpan(textColor), 0, tmp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            snackbarRef = new WeakReference<>(Snackbar.make(view, tmp, duration));
        } else {
            snackbarRef = new WeakReference<>(Snackbar.make(view, message, duration));
        }
        Snackbar snackbar = snackbarRef.get();
        // 设置Snackbar背景
        View snackbarView = snackbar.getView();
        // A background resource wins over a background color; if both are set, the color is
        // ignored.
        if(backgroundRes != -1) {
            snackbarView.setBackgroundResource(backgroundRes);
        } else if(backgroundColor != COLOR_UNSET) {
            snackbarView.setBackgroundColor(backgroundColor);
        }
        // 设置底部边距
        if(bottomMargin != 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) snackbarView.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
        }
        // 设置行为
        if(actionText.length() > 0 && actionListener != null) {
            if(actionTextColor != COLOR_UNSET) {
                snackbar.setActionTextColor(actionTextColor);
            }
            snackbar.setAction(actionText, actionListener);
        }
        snackbar.show();
        return snackbar;
    }

    //======================不同状态的Snackbar封装============================
    public void showError() {
        // Each preset overwrites any text, background and action colors set before. A background
        // resource still takes precedence in show, and the built Snackbar is not returned.
        backgroundColor = COLOR_ERROR;
        textColor = COLOR_WHITE;
        actionTextColor = COLOR_WHITE;
        show();
    }

    public void showSuccess() {
        backgroundColor = COLOR_SUCCESS;
        textColor = COLOR_WHITE;
        actionTextColor = COLOR_WHITE;
        show();
    }

    public void showWarning() {
        backgroundColor = COLOR_WARNING;
        textColor = COLOR_WHITE;
        actionTextColor = COLOR_WHITE;
        show();
    }

    //====================限制显示时长=================
    // 显示时长
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration{}

    /**
     * Same values as Snackbar's own LENGTH_INDEFINITE, LENGTH_SHORT and LENGTH_LONG; duration is
     * passed to Snackbar.make unchanged.
     */
    public static final int LENGTH_INDEFINITE = -2;

    public static final int LENGTH_SHORT = -1;

    public static final int LENGTH_LONG = 0;
    //==========================================

}
