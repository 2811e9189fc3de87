/*
 * Fills PageItemBinding rows from AppInfoProvider items. Each row shows the item's value as a
 * duration, the value minus its offset as a difference, and its start and end with a trailing
 * percent sign. The divider is hidden only on the last row.
 */
package app.ui.page.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import common.data.AppInfoProvider;
import kotlin.jvm.internal.Intrinsics;

import app.ui.holder.BaseListAdapter;
import app.ui.holder.BindingViewHolder;
import app.ui.binding2.PageItemBinding;
import app.main.ui.page.format.AppUtils;
import app.crash.util.StringDecoder;

public final class StatsAdapter extends BaseListAdapter<AppInfoProvider, BindingViewHolder<ViewBinding>> {

    public StatsAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateHolder(ViewGroup parent, int viewType) {
        PageItemBinding inflate = PageItemBinding.inflate(getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new BindingViewHolder<>(inflate);
    }

    @Override
    public void onBind(BindingViewHolder<ViewBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        PageItemBinding binding = (PageItemBinding) holder.getBinding();
        AppInfoProvider item = getItem(position);
        // A null item passes null to `formatDuration`, while the difference below falls back to
        // zeros.
        binding.valueText.setText(AppUtils.formatDuration(item != null ? Long.valueOf(item.getValue()) : null));

        long base = item != null ? item.getValue() : 0L;
        long offset = item != null ? item.getOffset() : 0L;
        // A null item gives 0 - 0. For example, a value of 5000 with an offset of 3000 gives 2000
        // for `formatDifference`.
        long dif = base - offset;
        binding.rangeText
                .setText(AppUtils.formatDifference(Long.valueOf(dif)));
        // If the item is null, both numbers are concatenated as the text "null".
        binding.rankText.setText('\u4ece' + String.valueOf(item != null ? Integer.valueOf(item.getStart()) : null) + StringDecoder.decode("") + (item != null ? Integer.valueOf(item.getEnd()) : null) + '%');
        // The last row has no divider below it.
        int length = getItems().size() - 1;
        binding.divider.setVisibility(position == length ? 8 : 0);
    }

}
