/*
 * Binds BatteryUsageStats items to the action row layout. bindView sets a title text and an icon
 * from the item. onViewCreated wires the action button once for each created holder, so a tap
 * reaches the subclass's onAction with the item the holder shows at that moment.
 */
package app.permission.ui.adapter;

import static app.crash.util.StringDecoder.decode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import tools.stats.BatteryUsageStats;

import app.ui.main.list.ResourceIds;
import app.core.core.feature.ViewIds;
import app.ui.dialog2.CachedViewHolder;
import app.ui.dialog2.LayoutAdapter;

public abstract class ActionViewHolder extends LayoutAdapter<BatteryUsageStats> {
    public ActionViewHolder() {
        super(ResourceIds.LAYOUT_ACTION);
    }

    /**
     * The item is read when the click happens, not captured at bind time, so a recycled holder
     * reports the item it currently shows. A holder with no item yet ignores the tap.
     */
    public static final void onItemClick(CachedViewHolder cachedViewHolder, ActionViewHolder actionViewHolder, View view) {
        Intrinsics.checkNotNullParameter(cachedViewHolder, decode(""));
        Intrinsics.checkNotNullParameter(actionViewHolder, decode(""));
        BatteryUsageStats articleItem = (BatteryUsageStats) cachedViewHolder.getItem();
        if (articleItem != null) {
            actionViewHolder.onAction(articleItem);
        }
    }

    public abstract void onAction(BatteryUsageStats articleItem);

    @Override
    public void onViewCreated(CachedViewHolder<BatteryUsageStats> cachedViewHolder) {
        Intrinsics.checkNotNullParameter(cachedViewHolder, decode(""));
        // The listener is attached here rather than in bindView, so each view keeps one listener
        // however often it is rebound.
        super.onViewCreated(cachedViewHolder);
        ((TextView) cachedViewHolder.getView(ViewIds.actionButton)).setOnClickListener(view -> onItemClick(cachedViewHolder, this, view));
    }

    @Override
    public void bindView(CachedViewHolder<BatteryUsageStats> cachedViewHolder, BatteryUsageStats articleItem) {
        Intrinsics.checkNotNullParameter(cachedViewHolder, decode(""));
        Intrinsics.checkNotNullParameter(articleItem, decode(""));
        TextView textView = (TextView) cachedViewHolder.getView(ViewIds.titleText);
        ImageView view = (ImageView) cachedViewHolder.getView(ViewIds.actionIcon);
        // A null title or icon clears its view, so a recycled row never keeps the previous item's
        // text or image.
        if (articleItem.getTitle() != null) {
            textView.setText(articleItem.getTitle());
        } else {
            textView.setText(null);
        }
        if (articleItem.getIcon(cachedViewHolder.getContext()) != null) {
            view.setImageDrawable(articleItem.getIcon(cachedViewHolder.getContext()));
        } else {
            view.setImageDrawable(null);
        }
    }
}
