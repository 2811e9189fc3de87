/*
 * Binds BatteryUsageStats items into rows inflated from ImageRowBinding. Each row shows the item's
 * title as text and the same icon in both of its image views. Holders made by createItemViewHolder
 * are the ones that bindItem expects, and it casts their binding back to ImageRowBinding.
 */
package app.ui.adapter.discrete;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.binding7.ImageRowBinding;
import app.ui.list2.BaseListAdapter;
import app.ui.list2.BindingViewHolder;
import app.crash.util.StringDecoder;
import tools.stats.BatteryUsageStats;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends BaseListAdapter<BatteryUsageStats, BindingViewHolder<ViewBinding>> {

    public final Context context;

    public ItemAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
    }

    @Override
    public void bindItem(BindingViewHolder<ViewBinding> bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, StringDecoder.decode(""));
        // The cast holds only because createItemViewHolder always wraps an ImageRowBinding.
        ImageRowBinding imageRowBinding = (ImageRowBinding) bindingViewHolder.getBinding();
        BatteryUsageStats item = getItem(i);
        // For a null item the row is left unchanged, so a recycled row keeps the text and images
        // of its previous item.
        if (item != null) {
            imageRowBinding.textView.setText(item.getTitle());
            imageRowBinding.firstImage.setImageDrawable(item.getIcon(context));
            // Each getIcon call asks the item again, so both image views receive separately
            // fetched drawables of the same icon.
            imageRowBinding.secondImage.setImageDrawable(item.getIcon(context));
        }
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the new row to the RecyclerView itself.
        ImageRowBinding inflate = ImageRowBinding.inflate(getInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new BindingViewHolder<>(inflate);
    }
}
