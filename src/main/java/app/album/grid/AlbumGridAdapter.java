/*
 * Shows a list of album groups where each row holds its own three-column grid of child items. Each
 * row is backed by one SelectionAdapter per row position, kept in the adapters SparseArray. These
 * are created ahead of time by prepareItemAdapters or lazily in onBindViewHolder, and each gets
 * callbacks that re-query every row, so the outer listeners see combined state rather than one
 * row's. The combined queries, setAllChecked and getSelectedItems walk only positions that already
 * have an adapter. Taps inside a grid reach pageClickListener as (row position, child position).
 */
package app.album.grid;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.ScanItem;
import app.prironix.SizeFormatter;
import app.crash.util.StringDecoder;
import app.ui.binding5.RecyclerTextBinding;
import app.ui.main.list.base.BaseAdapter;
import app.ui.main.list.base.BindingViewHolder;

import androidx.viewbinding.ViewBinding;
import androidx.core.util.SparseArrayKt;

public final class AlbumGridAdapter extends BaseAdapter<ScanItem, BindingViewHolder<ViewBinding>> {

    /**
     * Keyed by outer row position. Entries are never removed here, so a position keeps its adapter
     * and checked state across rebinds and view recycling.
     */
    public final SparseArray<SelectionAdapter> adapters = new SparseArray<>();
    public Context context;
    public Function1<? super Boolean, Unit> allCheckedListener;
    public Function1<? super Boolean, Unit> itemCheckedListener;
    public Function2<? super Integer, ? super Integer, Unit> pageClickListener;

    public AlbumGridAdapter(Context context, Function1<? super Boolean, Unit> allCheckedListener, Function1<? super Boolean, Unit> itemCheckedListener, Function2<? super Integer, ? super Integer, Unit> pageClickListener) {
        super(context);
        // Each check throws before any field is assigned, so a null argument leaves no half-built
        // adapter.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(allCheckedListener, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(itemCheckedListener, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(pageClickListener, StringDecoder.decode(""));
        this.context = context;
        this.allCheckedListener = allCheckedListener;
        this.itemCheckedListener = itemCheckedListener;
        this.pageClickListener = pageClickListener;
        // Allocated but never kept.
        new SparseArray<>();
    }

    public static final boolean areAllChecked(AlbumGridAdapter albumGridAdapter) {
        return albumGridAdapter.areAllItemsChecked();
    }

    public static final boolean isAnyChecked(AlbumGridAdapter albumGridAdapter) {
        return albumGridAdapter.isAnyItemChecked();
    }

    public final Function1<Boolean, Unit> getItemCheckedListener() {
        return (Function1<Boolean, Unit>) itemCheckedListener;
    }

    public final Function2<Integer, Integer, Unit> getPageClickListener() {
        return (Function2<Integer, Integer, Unit>) pageClickListener;
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerTextBinding inflate = RecyclerTextBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new BindingViewHolder<>(inflate);
    }

    // Creates a SelectionAdapter for every item position that has none yet.
    public final void prepareItemAdapters() {
        int size = getItems().size();
        int i = 0;
        while (true) {
            if (i >= size) {
                return;
            }
            // Existing adapters are kept, so calling this again after the list grows only fills
            // new positions: with adapters at 0–2 and five items, only positions 3 and 4 get new
            // ones.
            if (this.adapters.get(i) != null) {
                this.adapters.get(i);
            } else {
                final class AllCheckedCallback extends Lambda implements Function1 {
                    public AllCheckedCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        onCheckedChanged((Boolean) o);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Ignores the passed flag and recomputes across all rows. It sends
                     * isAnyChecked to allCheckedListener, then areAllChecked to
                     * itemCheckedListener.
                     */
                    public final void onCheckedChanged(boolean checked) {
                        AlbumGridAdapter.this.getAllCheckedListener()
                                .invoke(AlbumGridAdapter.isAnyChecked(AlbumGridAdapter.this));
                        AlbumGridAdapter.this.getItemCheckedListener()
                                .invoke(AlbumGridAdapter.areAllChecked(AlbumGridAdapter.this));
                    }
                }
                final class ItemCheckedCallback extends Lambda implements Function1 {
                    public ItemCheckedCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        onCheckedChanged((Boolean) o);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Ignores the passed flag and sends only the every-row-fully-checked result.
                     */
                    public final void onCheckedChanged(boolean checked) {
                        AlbumGridAdapter.this.getItemCheckedListener()
                                .invoke(AlbumGridAdapter.areAllChecked(AlbumGridAdapter.this));
                    }
                }
                SelectionAdapter selectionAdapter = new SelectionAdapter(this.context, new AllCheckedCallback(), new ItemCheckedCallback());
                // The children list is passed as returned, without the empty-list substitution
                // that onBindViewHolder makes.
                selectionAdapter.setItems(getItems().get(i).getChildren());
                this.adapters.put(i, selectionAdapter);
            }
            i++;
        }
    }

    /**
     * Stops at the first row with any check. With no adapters at all it returns false.
     */
    public final boolean isAnyItemChecked() {
        Iterator<Integer> it = SparseArrayKt.keyIterator(this.adapters);
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            if (this.adapters.get(((Number) it.next()).intValue()).hasAnyChecked()) {
                return true;
            }
        }
    }

    /**
     * Returns true when no adapters exist, so an unprepared or empty album reports everything
     * checked.
     */
    public final boolean areAllItemsChecked() {
        Iterator<Integer> it = SparseArrayKt.keyIterator(this.adapters);
        while (true) {
            if (!it.hasNext()) {
                return true;
            }
            if (!this.adapters.get(((Number) it.next()).intValue()).isAllChecked()) {
                return false;
            }
        }
    }

    /**
     * Only rows that already have an adapter are changed. The refresh afterwards rebinds every row
     * so the grids show the new state.
     */
    public final void setAllChecked(boolean z) {
        Iterator<Integer> it = SparseArrayKt.keyIterator(this.adapters);
        while (it.hasNext()) {
            this.adapters.get(((Number) it.next()).intValue()).checkAll(z, true);
        }
        refresh();
    }

    /**
     * Rows come in ascending position order, because keyIterator walks the SparseArray in key
     * order. Within a row, items follow that adapter's getCheckedItems order.
     */
    public final ArrayList<ScanItem> getSelectedItems() {
        ArrayList<ScanItem> arrayList = new ArrayList<>();
        Iterator<Integer> it = SparseArrayKt.keyIterator(this.adapters);
        while (it.hasNext()) {
            arrayList.addAll(this.adapters.get(((Number) it.next()).intValue()).getCheckedItems());
        }
        return arrayList;
    }

    // PhotoSelectActivity's select-all; the bind step's names.
    public final void selectAll(boolean z) { setAllChecked(z); }
    public final ScanItem getItemOrNull(int i) { return getItem(i); }
    /**
     * A full data-set change, so every visible row rebinds and resets its grid's layout manager
     * and adapter.
     */
    public final void refresh() { notifyDataSetChanged(); }

    public final Function1<Boolean, Unit> getAllCheckedListener() {
        return (Function1<Boolean, Unit>) this.allCheckedListener;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ViewBinding> bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, StringDecoder.decode(""));
        RecyclerTextBinding recyclerTextBinding = (RecyclerTextBinding) bindingViewHolder.getBinding();
        // A new three-column layout manager is set on every bind, replacing whatever a recycled
        // holder carried.
        recyclerTextBinding.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        SparseArray<SelectionAdapter> sparseArray = this.adapters;
        SelectionAdapter selectionAdapter = sparseArray.get(i);
        // Covers positions that prepareItemAdapters has not reached, using the same callback
        // wiring so combined results stay consistent.
        if (selectionAdapter == null) {
            final class HolderAllCheckedCallback extends Lambda implements Function1 {
                public HolderAllCheckedCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    onCheckedChanged((Boolean) o);
                    return Unit.INSTANCE;
                }

                public final void onCheckedChanged(boolean checked) {
                    AlbumGridAdapter.this.getAllCheckedListener()
                            .invoke(AlbumGridAdapter.isAnyChecked(AlbumGridAdapter.this));
                    AlbumGridAdapter.this.getItemCheckedListener()
                            .invoke(AlbumGridAdapter.areAllChecked(AlbumGridAdapter.this));
                }
            }
            final class HolderItemCheckedCallback extends Lambda implements Function1 {
                public HolderItemCheckedCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    onCheckedChanged((Boolean) o);
                    return Unit.INSTANCE;
                }

                public final void onCheckedChanged(boolean checked) {
                    AlbumGridAdapter.this.getItemCheckedListener()
                            .invoke(AlbumGridAdapter.areAllChecked(AlbumGridAdapter.this));
                }
            }
            selectionAdapter = new SelectionAdapter(this.context, new HolderAllCheckedCallback(), new HolderItemCheckedCallback());
            this.adapters.put(i, selectionAdapter);
        }
        // The listener is replaced on each bind and captures the bound position. Tapping the fifth
        // cell in row 2 sends (2, 4).
        selectionAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int childPosition) {
                Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
                AlbumGridAdapter.this.getPageClickListener().invoke(i, childPosition);
            }
        });
        recyclerTextBinding.recyclerView.setAdapter(selectionAdapter);
        // If no item exists at this position, the grid keeps its adapter's current items and both
        // texts keep what the holder last showed.
        ScanItem item = getItemOrNull(i);
        if (item != null) {
            ArrayList<ScanItem> children = item.getChildren();
            if (children == null) {
                children = new ArrayList<>();
            }
            selectionAdapter.submitItems(children);
            TextView textView = recyclerTextBinding.sizeText;
            SizeFormatter formatUtils = SizeFormatter.INSTANCE;
            ArrayList<ScanItem> children2 = item.getChildren();
            // Only the first child's size is displayed. Children of 3 MB and 1 MB show the
            // formatted 3 MB, and null or empty children show a size of 0.
            ScanItem scanItem = children2 != null && !children2.isEmpty() ? children2.get(0) : null;
            textView.setText(formatUtils.format(scanItem != null ? scanItem.getSize() : 0L));
            // The count comes from the item's own getCount, not from the number of children.
            recyclerTextBinding.countText.setText(String.valueOf(item.getCount()));
        }
    }

}
