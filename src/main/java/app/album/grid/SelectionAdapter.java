/*
 * Shows scanned items as grid cells with a thumbnail, a size label and a checkbox, and tracks
 * which positions are checked. bindItem draws each cell from selectedPositions and wires its
 * clicks. Checkbox clicks and selectAll change that set and report through the two callbacks
 * whether anything is checked and whether every item is. getSelectedItems turns stored positions
 * back into items, and the short wrapper methods forward to the selection methods.
 */
package app.album.grid;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.clean.junk.ScanItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ui.main.list.base.BaseAdapter;
import app.ui.main.list.base.BindingViewHolder;
import app.ui.binding5.CheckBoxItemBinding;
import app.prironix.SizeFormatter;
import app.crash.util.StringDecoder;

import androidx.viewbinding.ViewBinding;
import androidx.core.util.SparseArrayKt;

public final class SelectionAdapter extends BaseAdapter<ScanItem, BindingViewHolder<ViewBinding>> {
    /**
     * Presence of a key marks that position checked, and each value equals its key. Keys are list
     * indexes rather than item identities.
     */
    public final SparseArray<Integer> selectedPositions;
    public Context context;
    /**
     * Gets true when at least one position is checked, after each checkbox click and each
     * selectAll call.
     */
    public Function1<? super Boolean, Unit> onSelectionChanged;
    /**
     * Gets whether every item is checked; only checkbox clicks call it, selectAll does not.
     */
    public Function1<? super Boolean, Unit> onAllSelectedChanged;

    public SelectionAdapter(Context ctx,
                            Function1<? super Boolean, Unit> onSelectionChanged,
                            Function1<? super Boolean, Unit> onAllSelectedChanged) {
        super(ctx);
        Intrinsics.checkNotNullParameter(ctx, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onSelectionChanged, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onAllSelectedChanged, StringDecoder.decode(""));
        this.context = ctx;
        this.onSelectionChanged = onSelectionChanged;
        this.onAllSelectedChanged = onAllSelectedChanged;
        this.selectedPositions = new SparseArray<>();
    }

    @Override
    public void bindItem(BindingViewHolder<ViewBinding> holder, final int pos) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        CheckBoxItemBinding b = (CheckBoxItemBinding) holder.getBinding();
        b.checkBox.setVisibility(View.VISIBLE);
        // Set from the map on every bind so that a recycled view does not keep the previous cell's
        // checked state.
        b.checkBox.setChecked(selectedPositions.get(pos) != null);

        // check listener
        b.checkBox.setOnClickListener(it -> handleCheckClick(this, pos, it));

        // row click is passed on to the item click listener
        b.thumbnail.setOnClickListener(it -> handleRowClick(this, holder, pos, it));

        // thumbnail load
        Glide.with(getContext())
                .load(getItem(pos) != null ? getItem(pos)
                        .getPath() : null)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(context, 8f))))
                .into(b.thumbnail);
        // A missing item shows a size of 0.
        b.sizeText.setText(SizeFormatter.INSTANCE.format(getItem(pos) != null ? getItem(pos)
                .getSize() : 0));
    }


    /**
     * Toggles pos, then reports both states; checking the last unchecked of three items sends true
     * to both callbacks. No rebind follows, since the clicked checkbox already shows its new
     * state.
     */
    public static final void handleCheckClick(SelectionAdapter self, int pos, final View it) {
        if (self.selectedPositions.get(pos) == null) {
            self.selectedPositions.put(pos, pos);
        } else {
            self.selectedPositions.remove(pos);
        }
        self.onSelectionChanged.invoke(!self.isSelectionEmpty());
        self.onAllSelectedChanged.invoke(self.isAllSelected());
    }

    public static final void handleRowClick(SelectionAdapter self,
                                            BindingViewHolder<ViewBinding> holder, int pos, final View it) {
        BaseAdapter.OnItemClickListener listener = self.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(holder, pos);
        }
    }

    // Bit 2 of the mask means onlyLast was not given, so it falls back to false.
    public static void selectAllWithDefaults(SelectionAdapter self, boolean on, boolean onlyLast, int mask,
                                             Object marker) {
        // The marker is ignored; when mask lacks the value 2, the caller's onlyLast passes
        // through.
        self.selectAll(on, (mask & 2) != 0 ? false : onlyLast);
    }


    // The photo screens' names: AlbumGridAdapter (per-album grids) and PhotoSelectActivity.
    public static void selectAll$default(SelectionAdapter self, boolean on, boolean onlyLast, int mask, Object marker) {
        selectAllWithDefaults(self, on, onlyLast, mask, marker);
    }

    public final boolean hasAnyChecked() { return !isSelectionEmpty(); }
    public final boolean isAllChecked() { return isAllSelected(); }
    public final void checkAll(boolean on, boolean onlyLast) { selectAll(on, onlyLast); }
    public final ArrayList<ScanItem> getCheckedItems() { return getSelectedItems(); }
    public final void submitItems(ArrayList<ScanItem> items) { setItems(items); }

    public final boolean isSelectionEmpty() {
        return selectedPositions.size() == 0;
    }

    public final boolean isAllSelected() {
        // An empty list never counts as all selected, even though both sizes are then 0.
        return selectedPositions.size() == getItems().size() && !getItems().isEmpty();
    }

    public final ArrayList<ScanItem> getSelectedItems() {
        ArrayList result = new ArrayList<>();
        // SparseArray keeps keys in ascending order, and values equal keys, so this walks the
        // checked positions in ascending order.
        Iterator iterator = SparseArrayKt.valueIterator(selectedPositions);
        while (iterator.hasNext()) {
            final int pos = ((Number) iterator.next()).intValue();
            // Positions past the current list are dropped; a stored 4 with only 3 items yields
            // nothing.
            if (getItems().size() > pos) {
                result.add(getItems().get(pos));
            }
        }
        return result;
    }

    public final int dpToPx(Context c, float dp) {
        float density = c.getResources()
                .getDisplayMetrics().density;
        // Rounds to the nearest pixel: 8 dp at density 1.33 gives 11.14, so 11.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Adds positions without clearing first, so earlier checks stay. With onlyLast the final index
     * is skipped: 5 items check 0 to 3, though an already checked 4 remains. Turning off clears
     * everything.
     */
    public final void selectAll(boolean on, boolean onlyLast) {
        if (on) {
            for (int i = 0, len = getItems().size(); i < len; i++) {
                if (onlyLast && i >= getItems().size() - 1) {
                    continue;
                }
                selectedPositions.put(i, i);
            }
        } else {
            selectedPositions.clear();
        }
        // Only the non-empty callback fires here; onAllSelectedChanged is not told.
        onSelectionChanged.invoke(isSelectionEmpty() ? false : true);
        // A full rebind lets every visible checkbox pick up the new set through bindItem.
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // rows itself.
        CheckBoxItemBinding binding = CheckBoxItemBinding.inflate(this.getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return new BindingViewHolder<>(binding);
    }
}
