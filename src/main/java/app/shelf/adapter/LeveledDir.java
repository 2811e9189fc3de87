/*
 * Binds each JunkGroup to a section card. It walks the group's items and their children, counting
 * every child file and keeping the first five as previews. Those previews go to a
 * ThumbnailRowAdapter shown in a five-column grid, and the card then gets its title, file count
 * and formatted total size. A tap on the card goes through the static onItemClick, which passes
 * the holder and position to the listener from BaseAdapter.
 */
package app.shelf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;

import app.shelf.main.ui.Strings;
import app.ui.main.list.base.BaseAdapter;
import app.ui.main.list.base.BindingViewHolder;
import app.ui.binding5.ListSectionBinding;
import app.prironix.SizeFormatter;

/**
 * Section card for the junk grid: header (title / count / size) and
 * a thumbnail preview grid (up to 5 thumbs); tapping the card notifies
 * the item click listener.
 */
public final class LeveledDir extends BaseAdapter<JunkGroup, BindingViewHolder<ViewBinding>> {

    public Context context;

    public LeveledDir(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateHolder(ViewGroup viewGroup, int i) {
        ListSectionBinding binding = ListSectionBinding.inflate(getLayoutInflater(), viewGroup, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindHolder(BindingViewHolder<ViewBinding> viewHolder, int i) {
        ListSectionBinding binding = (ListSectionBinding) viewHolder.getBinding();
        JunkGroup item = getItem(i);

        // Collect preview thumbs (first 5 across section children) and count all sub-items
        ArrayList<ScanItem> thumbs = new ArrayList<>();
        int totalFiles = 0;
        // A null group or a null item list falls back to an empty list, so the card shows a count
        // of 0 and an empty grid.
        ArrayList<ScanItem> children = item != null && item.getItems() != null ? item.getItems() : new ArrayList<>();
        for (ScanItem parent : children) {
            ArrayList<ScanItem> sub = parent.getChildren() != null ? parent.getChildren() : new ArrayList<>();
            for (ScanItem f : sub) {
                totalFiles++;
                // Counting goes on past the fifth file. For example, items with 3 and 4 children
                // give totalFiles 7, with thumbs holding all three from the first item and two
                // from the second.
                if (thumbs.size() < 5) thumbs.add(f);
            }
        }

        // A fresh layout manager and adapter are built on every bind, so a recycled holder never
        // keeps thumbs from the group it showed before.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        BaseAdapter thumbAdapter = new ThumbnailRowAdapter(context);
        thumbAdapter.setItems(thumbs);
        binding.recyclerView.setAdapter(thumbAdapter);

        int type = item != null ? item.getType() : 0;
        int titleRes;
        // Only types 1036 and 1037 get their own titles. Any other type, including the 0 used for
        // a null group, falls back to the APK title.
        if (type == 1036) {
            titleRes = Strings.cat_junk_type_1036;
        } else if (type == 1037) {
            titleRes = Strings.cat_junk_type_1037;
        } else {
            titleRes = Strings.cat_junk_apks;
        }
        binding.titleView.setText(context.getString(titleRes));
        binding.countView.setText(context.getString(Strings.cat_junk_count, totalFiles));
        // A null group is shown with a size of 0 bytes, formatted the same way as any other size.
        String size = SizeFormatter.INSTANCE.format(item != null ? item.getTotalSize() : 0L);
        binding.sizeView.setText(size);

        // The lambda captures the position i from bind time, not a position looked up when the tap
        // happens.
        binding.getRoot().setOnClickListener(v -> onItemClick(this, viewHolder, i, v));
    }

    /**
     * When no listener is set, a tap does nothing.
     */
    public static final void onItemClick(LeveledDir adapter, BindingViewHolder<ViewBinding> holder, int pos, View v) {
        BaseAdapter.OnItemClickListener listener = adapter.getListener();
        if (listener != null) listener.onItemClick(holder, pos);
    }
}
