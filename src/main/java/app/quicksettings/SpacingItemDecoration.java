/*
 * Gives each RecyclerView item a bottom offset of spacing, except the last item of a list holding
 * five or more, which gets lastSpacing instead.
 */
package app.quicksettings;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int lastSpacing;

    public SpacingItemDecoration(int spacing, int lastSpacing) {
        this.spacing = spacing;
        this.lastSpacing = lastSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // NO_POSITION is -1 and never equals the last index here, so such views get plain spacing.
        int position = parent.getChildAdapterPosition(view);
        // Example: with 5 items the last index is 4, and 4 > 3, so position 4 gets lastSpacing;
        // with 4 items every item gets spacing.
        int itemCount = state.getItemCount();

        // The last item gets its own bottom spacing once the list has more than four items
        if (itemCount - 1 > 3 && position == itemCount - 1)
            outRect.bottom = lastSpacing;
        else
            outRect.bottom = spacing;
    }
}
