/*
 * Adapts BaseMerger to MarkedBase items, applying moves and removals to the MarkedBase slots of an
 * ItemList, resolving items through an ItemCache and building new ones from a Kind. Position
 * queries count themselves on the markedBase counter of the AppConfigView state and delegate to
 * the tracker bound to that counter.
 */
package app.sort.core.table.impl.merge.adapter;

import app.sort.core.model.entity.AppConfigView;
import app.sort.core.model.entity.MarkedBase;
import app.sort.core.model.entity.PayOutcome;
import app.sort.core.model.entity.factory.Kind;
import app.sort.core.table.impl.column.ItemCache;
import app.sort.core.table.impl.column.ItemList;
import app.sort.core.table.impl.store.Adapter;

public class CollectionHelper extends BaseMerger<MarkedBase> {
    public PayOutcome.Counter counter = null;
    public AppConfigView.Tracker tracker = null;

    public CollectionHelper(Adapter adapter, AppConfigView view, AppConfigView appConfigView, ItemList items) {
        super(adapter, view, items);

        // Counter and tracker are bound together here, so stateOf and position read the same
        // counter; a null view leaves both null.
        if (appConfigView != null) {
            counter = appConfigView.state().markedBaseCounter;
            tracker = appConfigView.attach(counter);
        }
    }

    @Override
    public void onMove(ItemList items, int i, int srcPos, int srcAbs, int dstPos) {
        // A swap happens only when the two positions differ.
        if (srcPos != dstPos)
            items.swapMarkedBases(srcPos, dstPos);
    }

    @Override
    public MarkedBase lookup(ItemCache cache, MarkedBase item) {
        return cache.getMarkedBase(item);
    }

    @Override
    public int position(MarkedBase item) {
        this.counter.count++;
        return this.tracker.findMarkedBase(item);
    }

    @Override
    public PayOutcome.Counter stateOf(AppConfigView appConfigView) {
        return appConfigView.state().markedBaseCounter;
    }

    @Override
    public MarkedBase create(Kind kind) {
        return kind.newMarkedBase();
    }

    @Override
    public void onRemove(ItemList items, int pos, int offsetPos) {
        // Removal uses the offset position, not pos, as the index into the list.
        items.removeMarkedBase(offsetPos);
    }
}
