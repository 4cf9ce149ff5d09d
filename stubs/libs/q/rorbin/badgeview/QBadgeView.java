// Stand-in for QBadgeView (q.rorbin:badgeview, not served by any registry): a view that draws its text in a pill over the top end corner of a target view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Draws its text in a filled, rounded pill at the top end corner of a target view. bindTarget
 * moves the target into a frame (or reuses the frame it already sits in) and lays this view over
 * it at full size. onDraw places the pill by the offsets, measured from the left edge instead in
 * right-to-left layout. The setters only store a value and redraw.
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private String badgeText;
    private boolean showShadow = true;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        offsetX = dp(1);
        offsetY = dp(1);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        applyShadow();
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        // Screen readers announce the badge by its text.
        setContentDescription(badgeText);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        applyShadow();
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    /**
     * Puts the target into a frame (in the target's place, with its layout params) and this view over it,
     * so the badge is drawn above the target without changing its size or position.
     */
    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalArgumentException("targetView must not be null");
        }
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        ViewParent parent = targetView.getParent();
        if (parent instanceof BadgeContainer) {
            ((BadgeContainer) parent).addView(this, matchParent());
            return this;
        }
        if (!(parent instanceof ViewGroup)) {
            throw new IllegalStateException("targetView must have a parent ViewGroup");
        }
        ViewGroup targetParent = (ViewGroup) parent;
        int index = targetParent.indexOfChild(targetView);
        ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
        targetParent.removeView(targetView);
        BadgeContainer container = new BadgeContainer(getContext());
        targetParent.addView(container, index, targetParams);
        container.addView(targetView, matchParent());
        container.addView(this, matchParent());
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeText == null || badgeText.isEmpty() || "0".equals(badgeText)) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float padding = dp(4);
        float height = (fm.descent - fm.ascent) + padding;
        float width = Math.max(height, textPaint.measureText(badgeText) + 2 * padding);
        float right = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? offsetX + width : getWidth() - offsetX;
        badgeRect.set(right - width, offsetY, right, offsetY + height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        float baseline = badgeRect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(badgeText, badgeRect.centerX(), baseline, textPaint);
    }

    private void applyShadow() {
        if (showShadow) {
            backgroundPaint.setShadowLayer(dp(1), 0, dp(1), 0x55000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
    }

    private static ViewGroup.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The frame that holds a target and its badge; the badge is added last, so it draws on top. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
