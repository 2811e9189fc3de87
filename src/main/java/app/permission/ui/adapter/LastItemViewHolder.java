/*
 * Binds BatteryUsageStats items to the last-item row layout. It loads the item's icon with Glide
 * into a rounded image, with a placeholder while loading and on error. It also shows an arrow on
 * the single row picked by the position given at construction, and arrow taps go to the subclass's
 * onLastClick.
 */
package app.permission.ui.adapter;

import static app.crash.util.StringDecoder.decode;

import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import tools.stats.BatteryUsageStats;

import app.core.core.feature.DrawableIds;
import app.ui.main.list.ResourceIds;
import app.core.core.feature.ViewIds;
import app.ui.dialog2.CachedViewHolder;
import app.ui.dialog2.LayoutAdapter;

public abstract class LastItemViewHolder extends LayoutAdapter<BatteryUsageStats> {
    /**
     * Compared with the layout position plus one. For example, 5 shows the arrow on layout
     * position 4, and 0 or less matches no row.
     */
    public final int position;

    public LastItemViewHolder(int position) {
        super(ResourceIds.LAYOUT_LAST_ITEM);
        this.position = position;
    }

    public static final void onClick(LastItemViewHolder lastItemViewHolder, View view) {
        Intrinsics.checkNotNullParameter(lastItemViewHolder, decode(""));
        lastItemViewHolder.onLastClick();
    }

    public abstract void onLastClick();

    @Override
    public void bindView(CachedViewHolder<BatteryUsageStats> cachedViewHolder, BatteryUsageStats articleItem) {
        Intrinsics.checkNotNullParameter(cachedViewHolder, decode(""));
        Intrinsics.checkNotNullParameter(articleItem, decode(""));
        // With a null icon no load starts and the image view is left as it was. Visibility 0 and 8
        // are View.VISIBLE and View.GONE. The arrow's click listener is replaced on every bind.
        RoundedImageView view = (RoundedImageView) cachedViewHolder.getView(ViewIds.iconImage);
        if (articleItem.getIcon(cachedViewHolder.getContext()) != null) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(cachedViewHolder.getContext())
                    .load(articleItem.getIcon(cachedViewHolder.getContext()))
                    .placeholder(DrawableIds.placeholderImage))
                    .error(DrawableIds.placeholderImage)).into(view);
        }
        // The arrow is shown only on the row whose 1-based position equals position
        cachedViewHolder.getView(ViewIds.lastArrow).setVisibility(cachedViewHolder.getLayoutPosition() + 1 == this.position ? 0 : 8);
        ((ImageView) cachedViewHolder.getView(ViewIds.lastArrow)).setOnClickListener(clicked -> onClick(this, clicked));
    }
}
