/*
 * Shows scanned items as checkable list rows with a name, a formatted size, a modification date
 * and an app icon loaded through Glide. Checked rows are tracked by adapter position in a
 * SparseArray. Checkbox toggles go through onItemChecked, which updates that set and then reports
 * two flags through the callbacks: whether any row is selected and whether every row is selected.
 * setAllSelected rebuilds the set and rebinds every row, and getSelectedItems maps the stored
 * positions back to items. Row taps are forwarded to the base adapter's item click listener.
 */
package app.ui.list;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.ScanItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ui.binding5.CheckableRowBinding;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.base.BaseAdapter;
import app.ui.main.list.base.BindingViewHolder;
import app.prironix.SizeFormatter;
import app.util.ApkInfoUtil;
import app.crash.util.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class AppSelectAdapter extends BaseAdapter<ScanItem, BindingViewHolder<ViewBinding>>  {
    /**
     * When true, onBindViewHolder hides the checkbox and skips restoring its checked state, but
     * selectedPositions is left as it is.
     */
    public boolean hideCheckBox;

    public Context context;
    /**
     * Key and value are both the adapter position, and a key's presence means that row is checked.
     * Keys are not remapped when the item list changes.
     */
    public final SparseArray<Integer> selectedPositions;
    public Function1<? super Boolean, Unit> onSelectionActiveChanged;
    public Function1<? super Boolean, Unit> onAllSelectedChanged;

    /**
     * Example: with 3 items and 2 checked, checking the third makes the size 3, which equals 3, so
     * both callbacks receive true. Unchecking the only checked row leaves size 0 on a non-empty
     * list, so both receive false.
     */
    public static final void onItemChecked(final AppSelectAdapter this$0, int position, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        if (isChecked) {
            this$0.selectedPositions.put(position, Integer.valueOf(position));
        } else {
            this$0.selectedPositions.remove(position);
        }
        if (this$0.isNoneSelected()) {
            this$0.onSelectionActiveChanged.invoke(false);
            this$0.onAllSelectedChanged.invoke(false);
        } else if (this$0.isAllSelected()) {
            this$0.onAllSelectedChanged.invoke(true);
            this$0.onSelectionActiveChanged.invoke(true);
        } else {
            this$0.onAllSelectedChanged.invoke(false);
            this$0.onSelectionActiveChanged.invoke(true);
        }
    }

    public static final void onItemClicked(final AppSelectAdapter this$0, BindingViewHolder holder, int position, View v) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        BaseAdapter.OnItemClickListener onItemClickListener = this$0.getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder, position);
        }
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel. For example, 8 dp at density
     * 2.75 gives 22.0 + 0.5 = 22.5, which becomes 22.
     */
    public final int dpToPx(Context context, float _dp) {
        return (int) (_dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Items come out in ascending position order, because SparseArray keys are kept sorted. A key
     * at or beyond the current list size is skipped instead of throwing.
     */
    public final ArrayList<ScanItem> getSelectedItems() {
        ArrayList<ScanItem> selectedItems = new ArrayList<>();
        Iterator it = androidx.core.util.SparseArrayKt.keyIterator(this.selectedPositions);
        while (it.hasNext()) {
            int key = ((Number) it.next()).intValue();
            if (getItems().size() > key) {
                selectedItems.add(getItems().get(key));
            }
        }
        return selectedItems;
    }

    /**
     * Compares counts only, so an empty list with an empty selection counts as all selected.
     */
    public final boolean isAllSelected() {
        return this.selectedPositions.size() == getItems().size();
    }

    /**
     * Returns false for an empty list even though nothing is checked.
     */
    public final boolean isNoneSelected() {
        return this.selectedPositions.size() == 0 && !getItems().isEmpty();
    }

    public final IntIterator getSelectedKeys() {
        return androidx.core.util.SparseArrayKt.keyIterator(this.selectedPositions);
    }

    /**
     * Only onSelectionActiveChanged is invoked here; onAllSelectedChanged is not. With an empty
     * list and selected set to true, the set stays empty, yet isNoneSelected is false, so the
     * callback receives true.
     */
    public final void setAllSelected(boolean selected) {
        this.selectedPositions.clear();
        if (selected) {
            int listSize = getItems().size();
            for (int i = 0; i < listSize; i++) {
                this.selectedPositions.put(i, Integer.valueOf(i));
            }
        } else {
            this.selectedPositions.clear();
        }
        if (isNoneSelected()) {
            this.onSelectionActiveChanged.invoke(false);
        } else {
            this.onSelectionActiveChanged.invoke(true);
        }
        // Rebinds every row so that each visible checkbox picks up the rebuilt selection.
        notifyDataSetChanged();
    }

    @Override // app.ui.main.list.base.BaseAdapter
    public BindingViewHolder<ViewBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckableRowBinding inflate = CheckableRowBinding.inflate(getLayoutInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new BindingViewHolder<>(inflate);
    }

    @Override // app.ui.main.list.base.BaseAdapter
    public void onBindViewHolder(BindingViewHolder<ViewBinding> holder, int position) {
        Object appIcon;
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        CheckableRowBinding binding = (CheckableRowBinding) holder.getBinding();
        // Detaching the listener first keeps the setChecked restore on a recycled row from firing
        // onItemChecked and re-invoking the callbacks.
        binding.checkBox.setOnCheckedChangeListener(null);
        if (this.hideCheckBox) {
            binding.checkBox.setVisibility(8);
        } else {
            binding.checkBox.setVisibility(0);
            binding.checkBox.setChecked(this.selectedPositions.get(position) != null);
        }
        // The lambda captures this bind's position. A later rebind of the same holder replaces the
        // listener, so toggles apply to the row currently shown.
        binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            AppSelectAdapter.onItemChecked(AppSelectAdapter.this, position, compoundButton, isChecked);
        });
        ScanItem titleItem = getItem(position);
        binding.title.setText(titleItem != null ? titleItem.getAppName() : null);
        TextView size = binding.subtitle;
        ScanItem item = getItem(position);
        String format;
        if (item != null) {
            long b = item.getSize();
            format = SizeFormatter.INSTANCE.format(b);
        } else {
            format = null;
        }
        size.setText(format);
        TextView dateView = binding.date;
        ScanItem dateItem = getItem(position);
        ScanItem modifiedItem;
        // A null item counts as 0, so the date text is built only when lastModified is positive.
        if ((dateItem == null ? 0L : dateItem.getLastModified()) <= 0L) {
            dateView.setText(StringDecoder.decode(""));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(new SimpleDateFormat(StringDecoder.decode("")).format(new Date((modifiedItem = getItem(position)) == null ? 0L : modifiedItem.getLastModified())));
            dateView.setText(sb.toString());
        }
        // If no package info is found, a String model is handed to Glide instead of a Drawable.
        // The placeholder and error images both use the same resource.
        PackageManager packageManager = context.getPackageManager();
        ScanItem packageItem = getItem(position);
        PackageInfo packageInfo = ApkInfoUtil.getPackageInfo(packageManager, packageItem == null ? null : packageItem.getPackageName());
        if (packageInfo == null) {
            appIcon = "";
        } else {
            appIcon = packageInfo.applicationInfo.loadIcon(context.getPackageManager());
        }
        Glide.with(getContext())
                .load(appIcon)
                .placeholder(ResourceIds.placeholder)
                .error(ResourceIds.placeholder)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(this.context, 8.0f))))
                .into(binding.icon);
        // Like the checkbox listener, this is replaced on every bind so that the forwarded holder
        // and position match the current row.
        binding.getRoot().setOnClickListener(view -> {
            AppSelectAdapter.onItemClicked(AppSelectAdapter.this, holder, position, view);
        });
        // Hides the divider only on the last row. Every other row shows it, because recycled views
        // may carry a hidden state.
        if (position == getItems().size() - 1) {
            binding.divider.setVisibility(8);
        } else {
            binding.divider.setVisibility(0);
        }
    }

    /**
     * All three arguments are checked as non-null. The selection starts empty, so no row is
     * checked until a toggle or setAllSelected.
     */
    public AppSelectAdapter(Context context, Function1<? super Boolean, Unit> onSelectionActiveChanged, Function1<? super Boolean, Unit> onAllSelectedChanged) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onSelectionActiveChanged, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onAllSelectedChanged, StringDecoder.decode(""));
        this.context = context;
        this.onSelectionActiveChanged = onSelectionActiveChanged;
        this.onAllSelectedChanged = onAllSelectedChanged;
        this.selectedPositions = new SparseArray<>();
    }
}
