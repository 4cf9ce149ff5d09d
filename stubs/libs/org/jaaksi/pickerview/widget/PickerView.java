// Stand-in for jaaksi pickerview (not served): the wheel of texts, the middle one larger and in the centre colour.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows a list of items as texts: an {@link OptionDataSet} by its getCharSequence(), any other item by its text.
 */
public class PickerView<T> extends BasePickerView {

    /** Text size of the items away from the middle, in dp; read by every new wheel. */
    public static int sOutTextSize = 14;
    /** Text size of the middle item, in dp; read by every new wheel. */
    public static int sCenterTextSize = 18;
    /** Text colour of the middle item; read by every new wheel. */
    public static int sCenterColor = Color.BLACK;
    /** Text colour of the items away from the middle; read by every new wheel. */
    public static int sOutColor = Color.GRAY;
    /** Colours of the fade drawn over the top and bottom of the wheel (edge first), or null for none. */
    public static int[] sShadowColors = {0xEEFFFFFF, 0x00FFFFFF};

    private final float outTextSize;
    private final float centerTextSize;
    private final int centerColor;
    private final int outColor;
    private final int[] shadowColors;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();
    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    private List<? extends T> items = Collections.emptyList();

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        outTextSize = sOutTextSize * density;
        centerTextSize = sCenterTextSize * density;
        centerColor = sCenterColor;
        outColor = sOutColor;
        shadowColors = sShadowColors == null ? null : sShadowColors.clone();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Replaces the items (null = none) and keeps the selection inside them. */
    public void setItems(List<? extends T> items) {
        this.items = items == null ? Collections.<T>emptyList() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public List<? extends T> getItems() {
        return items;
    }

    /** The item in the middle, or null when the wheel is empty. */
    public T getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The text shown for one item. */
    public CharSequence getText(T item) {
        if (item == null) {
            return "";
        }
        if (item instanceof OptionDataSet) {
            CharSequence text = ((OptionDataSet) item).getCharSequence();
            return text == null ? "" : text;
        }
        if (item instanceof CharSequence) {
            return (CharSequence) item;
        }
        return String.valueOf(item);
    }

    @Override
    protected void drawItem(Canvas canvas, int position, float centerY, float distance) {
        float away = Math.min(1f, Math.abs(distance));
        textPaint.setTextSize(centerTextSize + (outTextSize - centerTextSize) * away);
        textPaint.setColor(Math.abs(distance) < 0.5f ? centerColor : outColor);
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        CharSequence text = TextUtils.ellipsize(getText(items.get(position)), textPaint, Math.max(0f, available),
                TextUtils.TruncateAt.END);
        textPaint.getFontMetrics(fontMetrics);
        float baseline = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2f;
        float x = getPaddingLeft() + available / 2f;
        canvas.drawText(text, 0, text.length(), x, baseline, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadowColors == null || shadowColors.length == 0 || getHeight() == 0) {
            return;
        }
        float middleTop = getHeight() / 2f - getItemSize() / 2f;
        float middleBottom = getHeight() / 2f + getItemSize() / 2f;
        if (shadowColors.length == 1) {
            shadowPaint.setShader(null);
            shadowPaint.setColor(shadowColors[0]);
            canvas.drawRect(0, 0, getWidth(), middleTop, shadowPaint);
            canvas.drawRect(0, middleBottom, getWidth(), getHeight(), shadowPaint);
            return;
        }
        shadowPaint.setShader(new LinearGradient(0, 0, 0, middleTop, shadowColors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), middleTop, shadowPaint);
        shadowPaint.setShader(new LinearGradient(0, getHeight(), 0, middleBottom, shadowColors, null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, middleBottom, getWidth(), getHeight(), shadowPaint);
    }
}
