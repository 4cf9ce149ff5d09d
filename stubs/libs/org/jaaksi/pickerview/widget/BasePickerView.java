// Stand-in for jaaksi pickerview (not served): a wheel that draws its items, scrolls by touch and fling, settles on an item and reports it.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

/**
 * A vertical wheel. Item i is drawn with its centre at {@code height / 2 + i * itemSize - offset}, so the item
 * nearest the middle of the view is the selected one. Subclasses say how many items there are and draw one.
 */
public abstract class BasePickerView extends View {

    /** Items shown at once (made odd so that one sits in the middle); read by every new wheel. */
    public static int sDefaultVisibleItemCount = 5;
    /** Height of one item, in dp; read by every new wheel. */
    public static int sDefaultItemSize = 50;
    /** Whether the wheel wraps around from the last item to the first; read by every new wheel. */
    public static boolean sDefaultIsCirculation = false;
    /** Whether two lines mark the middle item; read by every new wheel. */
    public static boolean sDefaultDrawIndicator = true;

    /** Told the position the wheel settled on after the user moved it. */
    public interface OnSelectedListener {
        void onSelected(BasePickerView pickerView, int selectedPosition);
    }

    private static final int SETTLE_DURATION = 250;

    private final int visibleItemCount;
    private final int itemSize;
    private final boolean circulation;
    private final boolean drawIndicator;
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private VelocityTracker velocityTracker;
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean scrolling;
    private OnSelectedListener onSelectedListener;

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int count = Math.max(1, sDefaultVisibleItemCount);
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        itemSize = Math.max(1, Math.round(sDefaultItemSize * density));
        circulation = sDefaultIsCirculation;
        drawIndicator = sDefaultDrawIndicator;
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        indicatorPaint.setStrokeWidth(Math.max(1f, density));
        indicatorPaint.setColor(PickerView.sCenterColor);
    }

    /** How many items the wheel holds. */
    public abstract int getItemCount();

    /**
     * Draws item {@code position} centred on {@code centerY}; {@code distance} is how many items away from the
     * middle it is (0 = selected, negative = above).
     */
    protected abstract void drawItem(Canvas canvas, int position, float centerY, float distance);

    public int getItemSize() {
        return itemSize;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    /** The position nearest the middle, or -1 when the wheel is empty. */
    public int getSelectedPosition() {
        int count = getItemCount();
        if (count == 0) {
            return -1;
        }
        int index = Math.round(offset / itemSize);
        if (circulation) {
            return floorMod(index, count);
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /** Puts {@code position} in the middle at once, without telling the listener. */
    public void setSelectedPosition(int position) {
        scroller.forceFinished(true);
        scrolling = false;
        int count = getItemCount();
        if (count == 0) {
            offset = 0;
        } else {
            offset = Math.max(0, Math.min(count - 1, position)) * (float) itemSize;
        }
        invalidate();
    }

    /** Call after the items changed: keeps the selection inside the new item range. */
    public void notifyDataSetChanged() {
        int count = getItemCount();
        if (count == 0) {
            scroller.forceFinished(true);
            scrolling = false;
            offset = 0;
        } else if (scroller.isFinished()) {
            offset = getSelectedPosition() * (float) itemSize;
        }
        invalidate();
    }

    /** Ends any motion now: the wheel jumps to where it was going and reports the position it settled on. */
    public void stopScroll() {
        if (!scroller.isFinished()) {
            offset = scroller.getFinalY();
            scroller.forceFinished(true);
            onScrollFinished();
        } else if (dragging) {
            dragging = false;
            offset = Math.round(offset / itemSize) * (float) itemSize;
            onScrollFinished();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(visibleItemCount * itemSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        int count = getItemCount();
        if (count > 0) {
            int first = (int) Math.floor((offset - centerY) / itemSize) - 1;
            int last = (int) Math.ceil((offset + centerY) / itemSize) + 1;
            for (int i = first; i <= last; i++) {
                if (!circulation && (i < 0 || i >= count)) {
                    continue;
                }
                float y = centerY + i * itemSize - offset;
                drawItem(canvas, circulation ? floorMod(i, count) : i, y, (y - centerY) / itemSize);
            }
        }
        if (drawIndicator) {
            float top = centerY - itemSize / 2f;
            float bottom = centerY + itemSize / 2f;
            canvas.drawLine(0, top, getWidth(), top, indicatorPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, indicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (getItemCount() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    dragging = true;
                } else {
                    dragging = false;
                }
                downY = y;
                lastY = y;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    lastY = y;
                }
                if (dragging) {
                    offset -= y - lastY;
                    lastY = y;
                    clampOffset();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    dragging = false;
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling(velocity);
                    } else {
                        scrollTo(nearestOffset(offset));
                    }
                } else {
                    // a tap on an item above or below the middle brings that item to the middle
                    int steps = Math.round((y - getHeight() / 2f) / itemSize);
                    scrollTo(nearestOffset(offset + steps * itemSize));
                    if (steps != 0) {
                        performClick();
                    }
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                scrollTo(nearestOffset(offset));
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                onScrollFinished();
            }
        } else if (scrolling) {
            onScrollFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    private void fling(float velocityY) {
        int start = Math.round(offset);
        int min = circulation ? Integer.MIN_VALUE / 2 : 0;
        int max = circulation ? Integer.MAX_VALUE / 2 : (getItemCount() - 1) * itemSize;
        scroller.fling(0, start, 0, Math.round(-velocityY), 0, 0, min, max);
        scroller.setFinalY(Math.round(nearestOffset(scroller.getFinalY())));
        offset = start;
        scrolling = true;
        invalidate();
    }

    private void scrollTo(float target) {
        int start = Math.round(offset);
        int end = Math.round(target);
        offset = start;
        scrolling = true;
        if (start == end) {
            scroller.forceFinished(true);
            onScrollFinished();
            return;
        }
        scroller.startScroll(0, start, 0, end - start, SETTLE_DURATION);
        invalidate();
    }

    /** The offset of the item nearest {@code value}, kept inside the items when the wheel does not wrap. */
    private float nearestOffset(float value) {
        float target = Math.round(value / itemSize) * (float) itemSize;
        if (!circulation) {
            target = Math.max(0, Math.min((getItemCount() - 1) * (float) itemSize, target));
        }
        return target;
    }

    private void clampOffset() {
        if (!circulation) {
            offset = Math.max(0, Math.min((getItemCount() - 1) * (float) itemSize, offset));
        }
    }

    private void onScrollFinished() {
        scrolling = false;
        int count = getItemCount();
        if (count == 0) {
            offset = 0;
            return;
        }
        int position = getSelectedPosition();
        // a wrapping wheel may have run far from 0: bring it back to the same item inside the first round
        offset = position * (float) itemSize;
        invalidate();
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(this, position);
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private static int floorMod(int value, int modulus) {
        int result = value % modulus;
        return result < 0 ? result + modulus : result;
    }
}
