/*
 * Gives each RecyclerView item half the spacing on every side and the full spacing on sides that
 * touch the list's outer border, so gaps between items and along the border both measure one full
 * spacing. getItemOffsets reads the orientation and span count once and caches them. For each item
 * it then finds the span size and span index and asks four edge tests which sides lie on the
 * border. Grid, staggered-grid and linear managers are handled; any other manager yields span
 * count -1 and no offsets. In horizontal lists the roles swap: the span index decides top and
 * bottom, and the position decides left and right.
 */
package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    /**
     * Integer half, so an odd spacing loses a pixel between items: 15 gives 7 per side, a 14px
     * gap, against 15 at the edges.
     */
    private int halfSpacing;

    private int orientation;
    private int spanCount;
    private static final int SPAN_COUNT = 1;

    public GridSpacingItemDecoration(Context context, @DimenRes int spacing) {
        this.spacing = context.getResources().getDimensionPixelSize(spacing);
        this.halfSpacing = this.spacing / 2;
        // -1 marks orientation and span count as unread. They are filled on the first offset pass
        // and then kept, so a later change of manager or span count is not picked up.
        this.orientation = -1;
        this.spanCount = -1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (this.orientation == -1) {
            this.orientation = getOrientation(parent);
        }
        if (this.spanCount == -1) {
            this.spanCount = getSpanCount(parent);
        }
        int childCount = parent.getLayoutManager().getItemCount();
        int childIndex = parent.getChildAdapterPosition(view);
        int itemSpanSize = getSpanSize(parent, childIndex);
        int spanIndex = getSpanIndex(parent, childIndex);
        // A span count below 1 comes from an unhandled layout manager; the rect stays as the super
        // call left it.
        if (this.spanCount < SPAN_COUNT) {
            return;
        }

        setItemOffsets(outRect, parent, childCount, childIndex, itemSpanSize, spanIndex);
    }

    public int getSpanIndex(RecyclerView parent, int childIndex) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanIndex(childIndex, this.spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // For a staggered grid the column is taken as position modulo span count; a linear
            // list always reports column 0.
            return childIndex % this.spanCount;
        } else if (layoutManager instanceof LinearLayoutManager) {
            return SPAN_COUNT - 1;
        } else {
            return -1;
        }
    }

    public int getSpanSize(RecyclerView parent, int childIndex) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(childIndex);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return SPAN_COUNT;
        } else if (layoutManager instanceof LinearLayoutManager) {
            return SPAN_COUNT;
        } else {
            return -1;
        }
    }

    public int getOrientation(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }
        return LinearLayoutManager.VERTICAL;
    }

    public int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return SPAN_COUNT;
        }
        return -1;
    }

    public boolean isBottomEdge(RecyclerView parent, int childCount, int childIndex, int itemSpanSize, int spanIndex) {
        if (orientation == GridLayoutManager.VERTICAL) {
            return isLastRowToIndex(childIndex >= childCount - spanCount, parent, childCount, childIndex, spanIndex);
        } else {
            return spanIndex + itemSpanSize == spanCount;
        }
    }

    /**
     * Tests for the first line. When the flag says fromIndex is among the first spanCount
     * positions, it sums the span sizes of items 0..fromIndex. For example, with spanCount 3, a
     * full-width item 0 and item 1 of span 1 add up to 4 > 3, so item 1 is not on the first line.
     */
    public boolean isLastRowFromIndex(boolean childEndLine, RecyclerView parent, int fromIndex) {
        int columnCountSpan = 0;
        if (childEndLine) {
            for (int i = fromIndex; i >= 0; i--) {
                columnCountSpan += getSpanSize(parent, i);
            }
        }
        return childEndLine && columnCountSpan <= spanCount;
    }

    /**
     * Tests for the last line. With spanCount 3 and seven single-span items, item 6 (span index 0)
     * sums 1 ≤ 3 and is last. Item 4 (span index 1) sums the spans of items 4 to 6, 3 > 2, and is
     * not, which matches rows 3-5 and 6.
     */
    public boolean isLastRowToIndex(boolean childEndLine, RecyclerView parent, int childCount, int toIndex, int spanIndex) {
        int columnCountSpan = 0;
        if (childEndLine) {
            for (int i = toIndex; i < childCount; i++) {
                columnCountSpan += getSpanSize(parent, i);
            }
        }
        return childEndLine && columnCountSpan <= spanCount - spanIndex;
    }

    public boolean isLeftEdge(RecyclerView parent, int childCount, int childIndex, int itemSpanSize, int spanIndex) {
        if (orientation == GridLayoutManager.VERTICAL) {
            return spanIndex == 0;
        } else {
            return childIndex == 0 || isLastRowFromIndex(childIndex < spanCount, parent, childIndex);
        }
    }

    public boolean isRightEdge(RecyclerView parent, int childCount, int childIndex, int itemSpanSize, int spanIndex) {
        if (orientation == GridLayoutManager.VERTICAL) {
            return spanIndex + itemSpanSize == spanCount;
        } else {
            return isLastRowToIndex(childIndex >= childCount - spanCount, parent, childCount, childIndex, spanIndex);
        }
    }

    public boolean isTopEdge(RecyclerView parent, int childCount, int childIndex, int itemSpanSize, int spanIndex) {
        if (orientation == GridLayoutManager.VERTICAL) {
            return childIndex == 0 || isLastRowFromIndex(childIndex < spanCount, parent, childIndex);
        } else {
            return spanIndex == 0;
        }
    }

    /**
     * Takes the spacing directly in pixels, while the other constructor resolves a dimension
     * resource.
     */
    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        this.halfSpacing = this.spacing / 2;
        this.orientation = -1;
        this.spanCount = -1;
    }

    /**
     * With spacing 20 in a vertical three-column grid, the left column gets left 20 and right 10,
     * the middle column 10 and 10, and the right column 10 and 20, so every visible gap is 20.
     */
    public void setItemOffsets(Rect outRect, RecyclerView parent, int childCount, int childIndex, int itemSpanSize, int spanIndex) {
        outRect.top = halfSpacing;
        outRect.bottom = halfSpacing;
        outRect.left = halfSpacing;
        outRect.right = halfSpacing;
        if (isTopEdge(parent, childCount, childIndex, itemSpanSize, spanIndex)) {
            outRect.top = spacing;
        }
        if (isLeftEdge(parent, childCount, childIndex, itemSpanSize, spanIndex)) {
            outRect.left = spacing;
        }
        if (isRightEdge(parent, childCount, childIndex, itemSpanSize, spanIndex)) {
            outRect.right = spacing;
        }
        if (isBottomEdge(parent, childCount, childIndex, itemSpanSize, spanIndex)) {
            outRect.bottom = spacing;
        }
    }
}
