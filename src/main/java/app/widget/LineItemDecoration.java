package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

public class LineItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private static final String TAG = "MLineItemDecoration";
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * A single rectangle is reused for each child's decorated bounds, so no object is allocated
     * per child per frame.
     */
    private final Rect bounds = new Rect();
    private Drawable divider;
    private int orientation;

    public LineItemDecoration(Context context, final int orientation) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        if (divider == null) {
            Timber.tag(TAG).w("@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // The attributes must be recycled after use, so this happens right after the drawable is
        // read.
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 14dp at density 2.75 is 38.5, plus 0.5 gives 39px.
        return (int) (dp * scale + 0.5f);
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int top;
        int bottom;
        // When the list clips to its padding, drawing is clipped to the padded area too; save and
        // restore undo the clip afterwards.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        // Stops one short of the attached child count, so the last attached child gets no line
        // even though space was reserved for it.
        final int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // Adding the translation lets the line follow the item during move animations.
            final int translation = Math.round(child.getTranslationX());
            final int dividerRight = bounds.right + translation;
            final int dividerLeft = dividerRight - divider.getIntrinsicWidth();
            divider.setBounds(dividerLeft, top + dpToPx(parent.getContext(), 14), dividerRight, bottom - dpToPx(parent.getContext(), 14));
            divider.draw(canvas);
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int left;
        int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The line fills the bottom strip of each item's decorated bounds, which is the gap
            // reserved by getItemOffsets.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left + dpToPx(parent.getContext(), 15), top, right - dpToPx(parent.getContext(), 15), bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (null == divider) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || null == divider)
            return;
        // VERTICAL lists get horizontal lines under items; HORIZONTAL lists get vertical lines
        // beside them.
        if (orientation == VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    @Nullable
    public Drawable getDivider() {
        return divider;
    }

    /**
     * Both getItemOffsets and onDraw read the current drawable, so a new divider's size applies
     * from their next calls.
     */
    public void setDivider(@NonNull Drawable divider) {
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        this.divider = divider;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }
}
