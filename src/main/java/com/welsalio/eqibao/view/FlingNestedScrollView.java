/*
 * Forwards every onScrollChanged of this NestedScrollView, flings included, to one listener of its
 * own interface, which gets the view and the new and old scroll offsets.
 */
package com.welsalio.eqibao.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports every scroll change, flings included, to its own listener.
 */
public class FlingNestedScrollView extends NestedScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(FlingNestedScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    private OnScrollChangeListener listener;

    public FlingNestedScrollView(Context context) {
        super(context);
    }

    public FlingNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A later call replaces the listener; null stops the reports.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's own scroll handling is done before the listener sees the
        // new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
