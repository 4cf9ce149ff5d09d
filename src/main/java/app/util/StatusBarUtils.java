package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;

/**
 * Status bar height and dp to pixel conversion, for screens that draw under the status bar.
 */
public class StatusBarUtils {

    private StatusBarUtils() {}

    /**
     * Height of the status bar in pixels. The system dimen "status_bar_height" is read first; when
     * it is absent, the top of the window's visible frame is used; when that is 0 too, 24dp.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            int height = activity.getResources().getDimensionPixelSize(resId);
            if (height > 0) {
                return height;
            }
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        if (frame.top > 0) {
            return frame.top;
        }
        return dpToPx(activity, 24F);
    }

    /**
     * Converts dp to whole pixels for the context's display density, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
        return Math.round(px);
    }
}
