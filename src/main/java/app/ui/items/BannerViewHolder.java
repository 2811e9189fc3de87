/*
 * Binds a BannerItem into the banner layout. The text comes from the item's textProvider, called
 * with the holder's context, and the label, icon and background resources are applied from the
 * item. A tap on the container runs the item's action with the tapped view's context.
 */
package app.ui.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.IdRes;
import app.ui.LayoutIds;
import app.ui.adapter.BindingViewHolder;
import app.ui.adapter.LayoutBindingAdapter;

public abstract class BannerViewHolder extends LayoutBindingAdapter<BannerItem> {
    public BannerViewHolder() {
        super(LayoutIds.banner);
    }

    public static final void onBannerClick(BannerItem banner, View view) {
        banner.getAction().invoke(view.getContext());
    }

    @Override
    public void onViewAttached(BindingViewHolder<BannerItem> holder) {
        // Adds nothing beyond the superclass. All listeners for banners are set in bind.
        super.onViewAttached(holder);
    }

    @Override
    public void bind(BindingViewHolder<BannerItem> holder, BannerItem item) {
        TextView textView = (TextView) holder.findView(IdRes.text);
        TextView labelView = (TextView) holder.findView(IdRes.label);
        ViewGroup containerView = (ConstraintLayout) holder.findView(IdRes.container);
        ImageView iconView = (ImageView) holder.findView(IdRes.icon);
        textView.setText((CharSequence) item.getTextProvider().invoke(holder.getContext()));
        labelView.setText(item.getLabel());
        iconView.setImageResource(item.getImageRes());
        containerView.setBackgroundResource(item.getBackgroundRes());
        // The listener is replaced on every bind and captures the item just bound, so a recycled
        // container runs the current banner's action.
        containerView.setOnClickListener(view -> BannerViewHolder.onBannerClick(item, view));
    }
}
