/*
 * Binds battery usage stats items into the article layout by filling a title and an image, and
 * passes taps on the more button to the subclass's onItemClick. The click listener is installed
 * when the view is attached, not on each bind. It reads the holder's item at click time.
 */
package app.ui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tools.stats.BatteryUsageStats;

import app.ui.IdRes;
import app.ui.LayoutIds;
import app.ui.adapter.BindingViewHolder;
import app.ui.adapter.LayoutBindingAdapter;

public abstract class ArticleViewHolder extends LayoutBindingAdapter<BatteryUsageStats> {
    public ArticleViewHolder() {
        super(LayoutIds.article);
    }

    public abstract void onItemClick(BatteryUsageStats articleItem);

    /**
     * Because the item is fetched when the click happens, a holder rebound to another item reports
     * its current one. A null item, as on a holder not yet bound, is ignored.
     */
    public static final void onArticleClick(BindingViewHolder<BatteryUsageStats> holder, ArticleViewHolder adapter, View view) {
        BatteryUsageStats item;

        item = (BatteryUsageStats) holder.getItem();
        if (item != null) {
            adapter.onItemClick(item);
        }
    }

    @Override
    public void onViewAttached(BindingViewHolder<BatteryUsageStats> holder) {
        super.onViewAttached(holder);
        TextView moreButtonView = (TextView) holder.findView(IdRes.moreButton);
        // The lambda keeps the holder, not an item, so a listener set once per attach stays
        // correct across rebinds.
        moreButtonView.setOnClickListener(view -> ArticleViewHolder.onArticleClick(holder,
                this,
                view));
    }

    @Override
    public void bind(BindingViewHolder<BatteryUsageStats> holder, BatteryUsageStats item) {
        TextView titleView;
        ImageView imageView;
        titleView = (TextView) holder.findView(IdRes.title);
        imageView = (ImageView) holder.findView(IdRes.image);
        // Setting null in the else branch clears text left on a recycled view by its previous
        // item.
        if (item.getTitle() != null) {
            titleView.setText(item.getTitle());
        } else {
            titleView.setText(null);
        }
        // As with the title, a null image clears the previous drawable instead of leaving it on
        // the recycled view.
        if (item.getImage(holder.getContext()) != null) {
            imageView.setImageDrawable(item.getImage(holder.getContext()));
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
