/*
 * Makes a ViewPager take the natural height of the selected page. Children are cached by index,
 * and onMeasure measures the current one with an unbounded height and forces the pager to exactly
 * that height. A page-change listener records the new position and asks for a new layout.
 */
package com.welsalio.eqibao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/*
 * 高度随当前页子View高度变化的ViewPager
 */
public class AutoChildHeightViewPager extends ViewPager {

    /**
     * Children cached by their order among the pager's children. It is filled in onMeasure
     * whenever fewer are cached than are attached.
     */
    private SparseArray<View> childViews = new SparseArray<>();
    /**
     * Last measured height of the current child. It starts at 0, so the pager is 0 tall until a
     * child has been measured.
     */
    private int childHeight;
    private int currentPosition;

    public AutoChildHeightViewPager(@NonNull Context context) {
        this(context, null);
    }

    public AutoChildHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateChildHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    public void updateChildHeight(int position) {
        currentPosition = position;

        // This only acts once the position has a cached child. setLayoutParams requests a layout,
        // and that pass measures the newly selected child.
        if (childViews.size() > position) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childHeight);
            } else {
                layoutParams.height = childHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (childViews.size() < getChildCount()) {
            for (int i = 0; i < getChildCount(); i++) {
                childViews.put(i, getChildAt(i));
            }
        }

        if (childViews.size() > currentPosition) {
            // 测量当前子View
            View childView = childViews.get(currentPosition);
            // UNSPECIFIED lets the child report its full height. For example, a 300px page makes
            // the pager measure exactly 300px.
            childView.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
            childHeight = childView.getMeasuredHeight();
        }
        // When no cached child matches the position, the previous height is reused.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
