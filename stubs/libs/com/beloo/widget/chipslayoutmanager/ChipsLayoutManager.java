// Stand-in for ChipsLayoutManager (not served by any registry): lays chips out left to right in rows that wrap, scrolling vertically.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    /** Chips run along rows, rows stack downwards. */
    public static final int HORIZONTAL = 1;

    private int childGravity = Gravity.CENTER_VERTICAL;

    /** Where each item sits (margins and decorations included), in content coordinates. */
    private final List<Rect> frames = new ArrayList<>();
    private int contentHeight;
    private int scrollY;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        return new Builder(new ChipsLayoutManager());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            frames.clear();
            contentHeight = 0;
            scrollY = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        computeFrames(recycler, state.getItemCount());
        scrollY = Math.max(0, Math.min(scrollY, maxScroll()));
        fill(recycler);
    }

    private void computeFrames(RecyclerView.Recycler recycler, int itemCount) {
        frames.clear();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowStart = 0;
        int rowHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            detachAndScrapView(child, recycler);
            if (x > left && x + w > right) {
                alignRow(rowStart, i, rowHeight);
                y += rowHeight;
                x = left;
                rowStart = i;
                rowHeight = 0;
            }
            frames.add(new Rect(x, y, x + w, y + h));
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        alignRow(rowStart, itemCount, rowHeight);
        contentHeight = y + rowHeight + getPaddingBottom();
    }

    /** Places the chips of one row inside its height by the vertical part of the child gravity. */
    private void alignRow(int from, int to, int rowHeight) {
        int vertical = childGravity & Gravity.VERTICAL_GRAVITY_MASK;
        for (int i = from; i < to; i++) {
            Rect frame = frames.get(i);
            int free = rowHeight - frame.height();
            int shift;
            if (vertical == Gravity.BOTTOM) {
                shift = free;
            } else if (vertical == Gravity.TOP) {
                shift = 0;
            } else {
                shift = free / 2;
            }
            frame.offset(0, shift);
        }
    }

    /** Attaches the items whose frames show in the current window; with no height limit, all of them. */
    private void fill(RecyclerView.Recycler recycler) {
        boolean unbounded = getHeightMode() == View.MeasureSpec.UNSPECIFIED;
        int top = scrollY;
        int bottom = scrollY + getHeight();
        for (int i = 0; i < frames.size(); i++) {
            Rect frame = frames.get(i);
            if (!unbounded && (frame.bottom <= top || frame.top >= bottom)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, frame.left, frame.top - scrollY, frame.right, frame.bottom - scrollY);
        }
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || frames.isEmpty()) {
            return 0;
        }
        int target = Math.max(0, Math.min(scrollY + dy, maxScroll()));
        int consumed = target - scrollY;
        if (consumed == 0) {
            return 0;
        }
        scrollY = target;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        return consumed;
    }

    /**
     * The library's builder also offers settings such as setMaxViewsInRow, setRowStrategy and
     * setScrollingEnabled. This stub has only gravity and orientation, so vertical scrolling
     * cannot be turned off.
     */
    public static class Builder {

        private final ChipsLayoutManager layoutManager;

        private Builder(ChipsLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        /** Gravity of each chip inside its row (Gravity.TOP, CENTER_VERTICAL or BOTTOM). */
        public Builder setChildGravity(int gravity) {
            layoutManager.childGravity = gravity;
            return this;
        }

        /** Only HORIZONTAL (rows that wrap) is laid out by this stand-in. */
        public Builder setOrientation(int orientation) {
            if (orientation != HORIZONTAL) {
                throw new IllegalArgumentException("only HORIZONTAL orientation is supported, got " + orientation);
            }
            return this;
        }

        public ChipsLayoutManager build() {
            return layoutManager;
        }
    }
}
