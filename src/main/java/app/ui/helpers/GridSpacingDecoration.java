/*
 * Spreads totalSpacing horizontally across the columns of a grid and adds verticalSpacing above
 * items, taking each item's column from its adapter position.
 */
package app.ui.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 网格间距 ItemDecoration
 *
 * 计算每列的左右偏移量，实现均匀网格间距。
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int verticalSpacing;
    public final int totalSpacing;
    public final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int verticalSpacing, int totalSpacing) {
        this(spanCount, verticalSpacing, totalSpacing, false);
    }

    public GridSpacingDecoration(int spanCount, int verticalSpacing, int totalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.totalSpacing = totalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and totalSpacing 30, column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0. The outer edges get 0 and each gap between
        // neighbours is 30.
        outRect.left = column * totalSpacing / spanCount;
        outRect.right = totalSpacing - (column + 1) * totalSpacing / spanCount;
        // Items in the first row (position below spanCount) get no top offset unless includeEdge
        // is set.
        if (includeEdge || position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
