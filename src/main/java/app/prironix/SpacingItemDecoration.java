/*
 * Sets only a bottom gap on each RecyclerView item, switching to a second gap for the last item of
 * longer lists.
 */
package app.prironix;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int lastSpacing;

    public SpacingItemDecoration(int spacing, int lastSpacing) {
        this.spacing = spacing;
        this.lastSpacing = lastSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int type = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount() - 1;
        // itemCount holds the last index: with 5 items, position 4 gets lastSpacing, and lists of
        // 4 or fewer items use spacing everywhere.
        outRect.bottom = itemCount > 3 && type == itemCount ? lastSpacing : spacing;
    }
}
