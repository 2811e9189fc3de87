/*
 * Binds battery usage stats items into the action row layout and sends taps on each row's action
 * button to the subclass's onAction. Each item's image is loaded into a rounded avatar through
 * Glide, with the default avatar as placeholder and on error. The totalCount given at construction
 * only matters when it equals six, where it decides which rows show the action button.
 */
package app.ui.items;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import tools.stats.BatteryUsageStats;

import app.base.core.ui.Drawables;
import app.ui.IdRes;
import app.ui.LayoutIds;
import app.ui.adapter.BindingViewHolder;
import app.ui.adapter.LayoutBindingAdapter;

public abstract class ActionViewHolder extends LayoutBindingAdapter<BatteryUsageStats> {
    /**
     * Fixed for the adapter's lifetime; bind compares it with the holder's layout position.
     */
    public final int totalCount;

    public ActionViewHolder(int totalCount) {
        super(LayoutIds.action);
        this.totalCount = totalCount;
    }

    public static final void onActionClick(ActionViewHolder adapter, View view) {
        adapter.onAction();
    }

    public abstract void onAction();

    @Override
    public void bind(BindingViewHolder<BatteryUsageStats> holder, BatteryUsageStats item) {
        RoundedImageView avatarView = (RoundedImageView) holder.findView(IdRes.avatar);
        if (item.getImage(holder.getContext()) != null) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(holder.getContext())
                    .load(item.getImage(holder.getContext()))
                    .placeholder(Drawables.defaultAvatar))
                    .error(Drawables.defaultAvatar))
                    .into(avatarView);
        } else {
            // Clearing cancels any Glide load still pending on this recycled view, so an earlier
            // item's image cannot later replace the default avatar.
            Glide.with(holder.getContext()).clear(avatarView);
            avatarView.setImageResource(Drawables.defaultAvatar);
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so at position 5, 5 + 1 == 6 shows the button.
        // For any other totalCount this code never sets visibility.
        if (this.totalCount == 6) {
            // With six rows, only the row at the last position keeps the action button visible
            holder.findView(IdRes.actionButton).setVisibility(holder.getLayoutPosition() + 1 == this.totalCount ? 0 : 8);
        }
        ((ImageView) holder.findView(IdRes.actionButton)).setOnClickListener(view -> ActionViewHolder.onActionClick(this, view));
    }
}
