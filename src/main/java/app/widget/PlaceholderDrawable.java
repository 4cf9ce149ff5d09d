/*
 * Paints a white background and a light-gray line of fixed placeholder text centered across the
 * width, for use as an empty-state picture.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlaceholderDrawable extends Drawable {
    private String placeholderText = "暂无数据";
    private Paint textPaint;
    private Paint redPaint;

    public PlaceholderDrawable() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);//设置抗锯齿
        textPaint.setColor(Color.LTGRAY);//设置颜色
        // The size is in raw pixels, so the text does not scale with screen density.
        textPaint.setTextSize(50);//设置字体大小

        redPaint = new Paint();
        redPaint.setColor(Color.RED);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = new Rect();
        // Measures the first four characters, which is the whole placeholder, so its width centers
        // it. The y value is the baseline at half height, so the glyphs sit just above center.
        textPaint.getTextBounds(placeholderText, 0, 4, rect);
        canvas.drawColor(Color.WHITE);
        canvas.drawText(placeholderText, (getBounds().width() - rect.width()) / 2.0f, getBounds().height() / 2.0f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent, so views underneath are not treated as hidden even though draw
        // fills white.
        return PixelFormat.TRANSLUCENT;
    }
}
