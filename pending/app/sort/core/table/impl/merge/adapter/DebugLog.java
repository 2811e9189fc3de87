package app.sort.core.table.impl.merge.adapter;

import app.sort.core.model.entity.AppConfigView;
import app.sort.core.model.entity.Entry;
import app.sort.core.model.entity.PayOutcome;
import app.sort.core.model.entity.factory.Kind;
import app.sort.core.table.impl.column.ItemCache;
import app.sort.core.table.impl.column.ItemList;
import app.sort.core.table.impl.store.Adapter;

/**
 * Adapts BaseMerger to Entry items: moves become swaps of entries inside the ItemList, removals
 * drop an entry, lookups use the ItemCache and new entries come from a Kind. Each position query
 * increments the entry counter of the AppConfigView state and asks the tracker attached to that
 * counter for the entry's index.
 */
public class DebugLog extends BaseMerger<Entry> {
    public PayOutcome.Counter counter = null;
    public AppConfigView.Tracker tracker = null;

    public DebugLog(Adapter adapter, AppConfigView view, AppConfigView appConfigView, ItemList items) {
        super(adapter, view, items);

        // Tracker is attached to the same entryCounter that stateOf returns; without a host view
        // both fields remain null and position cannot run.
        if (appConfigView != null) {
            counter = appConfigView.state().entryCounter;
            tracker = appConfigView.attach(counter);
        }
    }

    @Override
    public void onMove(ItemList offscreen, int originalPosition, int initialPosition, int positionInBuffer, int relativePosition) {
        // Only initialPosition and relativePosition drive the swap; when they match the entry is
        // already in place and nothing changes.
        if (initialPosition != relativePosition)
            offscreen.swapEntries(initialPosition, relativePosition);
    }

    @Override
    public Entry lookup(ItemCache cache, Entry item) {
        return cache.getEntry(item);
    }

    @Override
    public int position(Entry item) {
        // The counter rises once per lookup, so after three calls it has grown by three.
        this.counter.count++;
        return this.tracker.findEntry(item);
    }

    @Override
    public PayOutcome.Counter stateOf(AppConfigView host) {
        return host.state().entryCounter;
    }

    @Override
    public Entry create(Kind kind) {
        return kind.newEntry();
    }

    /**
     * The entry is removed at offsetIndex.
     */
    @Override
    public void onRemove(ItemList items, int removeIndex, int offsetIndex) {
        items.removeEntry(offsetIndex);
    }
}
