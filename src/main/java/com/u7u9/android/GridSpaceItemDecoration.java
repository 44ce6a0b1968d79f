package com.u7u9.android;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid only, with no space on the outer edges; columns share the
 * column spacing evenly so every cell keeps the same width.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A span count of 0 or less is replaced at each call by the GridLayoutManager's count, which
     * then must be the RecyclerView's layout manager or the cast fails.
     */
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    /**
     * A span count of 0 or less takes the span count of the RecyclerView's GridLayoutManager.
     */
    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position and keeps no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int span = spanCount > 0 ? spanCount
                : ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // The column is position % span, so every item is counted as filling one span.
        int column = position % span;
        // Left takes column/span of the spacing and right the rest, so neighbouring cells add up
        // to the full spacing. With span 3 and spacing 12, the cells get 0/8, 4/4 and 8/0.
        outRect.left = column * columnSpacing / span;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / span;
        // Only rows after the first get a top gap.
        outRect.top = position >= span ? rowSpacing : 0;
    }
}
