/*
 * Adds fixed pixel spacing around RecyclerView items: above and below in VERTICAL mode, left and
 * right in HORIZONTAL mode. It also fills a rectangle in a gray color from resources in onDraw.
 * The constructor sets orientation through setOrientation, so only the two constants are accepted.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.eqibao.R;

import org.jetbrains.annotations.NotNull;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "MItemDecoration";
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;
    /**
     * Persists between draws, and each onDraw call moves it 10px further along the orientation.
     */
    private final Rect bounds = new Rect(0, 0, 0, 0);

    private Paint dividerPaint = new Paint();

    public SpaceItemDecoration(Context context, int orientation) {
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(context.getResources().getColor(R.color.color_c9c9c9));
        dividerPaint.setStyle(Paint.Style.FILL);
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == VERTICAL) {
            // Adds to the incoming rect; for one item this gives 20px above and 20px below, so two
            // adjacent items end up 40px apart.
            outRect.set(0, outRect.top + 20, 0, outRect.bottom + 20);
        } else {
            outRect.set(outRect.left + 20, 0, outRect.right + 20, 0);
        }
    }

    @Override
    public void onDraw(final @NotNull Canvas c, final RecyclerView parent, final @NotNull RecyclerView.State state) {
        // Without a layout manager nothing is drawn.
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (orientation == VERTICAL) {
            bounds.set(0, bounds.top + 10, 0, bounds.bottom + 10);
        } else {
            bounds.set(bounds.left + 10, 0, bounds.right + 10, 0);
        }
        c.drawRect(bounds, dividerPaint);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }
}
