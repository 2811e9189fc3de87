/*
 * Wraps another RecyclerView adapter and forwards view-holder creation, binding and item counts to
 * it unchanged. When it is attached to a PagerView, it keeps that view's
 * DiscreteScrollLayoutManager. Any structural change in the wrapped adapter (a reset, insert, move
 * or remove) then scrolls the pager back to the head position before it notifies observers.
 * Content-only changes skip the scroll, but they still re-notify the whole item range.
 */
package app.ui.adapter.discrete;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.PagerView;

import trade.battery.matrices.batterymonitor.view.DiscreteScrollLayoutManager;

public class AdapterWrapper<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> implements DiscreteScrollLayoutManager.AdapterHost {

    public RecyclerView.Adapter<T> adapter;
    public DiscreteScrollLayoutManager layoutManager;

    public AdapterWrapper(RecyclerView.Adapter<T> adapter) {
        this.adapter = adapter;
        // Without this observer, changes to the inner adapter would never reach the RecyclerView,
        // which only observes the wrapper.
        adapter.registerAdapterDataObserver(new WrapperObserver());
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof PagerView) {
            // The cast assumes that every PagerView uses a DiscreteScrollLayoutManager; for any
            // other RecyclerView the field stays null and no scrolling happens.
            layoutManager = (DiscreteScrollLayoutManager) recyclerView.getLayoutManager();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
        // Clearing the manager on detach stops later data changes from scrolling a view that is no
        // longer shown.
        layoutManager = null;
    }

    @Override
    public int getHeadPosition() {
        // The head position is always 0, so a structural change returns the pager to the first
        // item.
        return 0;
    }

    public final void scrollTo(int position) {
        // This needs layoutManager to be set, which happens only while the wrapper is attached to
        // a PagerView; the observer checks for this first.
        layoutManager.scrollToPosition(position);
    }

    // Forwards changes of the wrapped adapter; structural changes reset a pager to the head position.
    public class WrapperObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            if (layoutManager != null) {
                // The scroll happens before notifyDataSetChanged, so the rebuilt layout starts
                // from the head position.
                scrollTo(getHeadPosition());
            }
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // An insert is treated as a full reset; adding 2 items at position 5 still scrolls the
            // pager to 0 and rebinds everything.
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // The given range is ignored and every item is rebound: a change at position 3 of 10
            // notifies positions 0 through 9, and the pager does not scroll.
            notifyItemRangeChanged(0, getItemCount());
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(0, getItemCount(), payload);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    }

    public static <T extends RecyclerView.ViewHolder> AdapterWrapper<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new AdapterWrapper<>(adapter);
    }
}
