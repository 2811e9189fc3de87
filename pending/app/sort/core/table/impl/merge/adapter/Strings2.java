/*
 * Adapts BaseMerger to StringItem values: moves swap StringItem slots in an ItemList, removals
 * delete one at an offset position, lookups go through an ItemCache and new items are made by a
 * Kind. Position queries increment the stringItem counter of the AppConfigView state and are
 * answered by the tracker attached to it.
 */
package app.sort.core.table.impl.merge.adapter;

import app.sort.core.model.entity.AppConfigView;
import app.sort.core.model.entity.PayOutcome;
import app.sort.core.model.entity.StringItem;
import app.sort.core.model.entity.factory.Kind;
import app.sort.core.table.impl.column.ItemCache;
import app.sort.core.table.impl.column.ItemList;
import app.sort.core.table.impl.store.Adapter;

public class Strings2 extends BaseMerger<StringItem> {
    public PayOutcome.Counter counter = null;
    public AppConfigView.Tracker tracker = null;

    public Strings2(Adapter adapter, AppConfigView view, AppConfigView appConfigView, ItemList items) {
        super(adapter, view, items);

        // Both fields are set only from a non-null view; position relies on them, so it needs that
        // view.
        if (appConfigView != null) {
            counter = appConfigView.state().stringItemCounter;
            tracker = appConfigView.attach(counter);
        }
    }

    @Override
    public void onMove(ItemList items, int i, int srcPos, int srcAbs, int dstPos) {
        // Identical positions skip the swap, since the item is already where it belongs.
        if (srcPos != dstPos)
            items.swapStringItems(srcPos, dstPos);
    }

    @Override
    public StringItem lookup(ItemCache cache, StringItem item) {
        return cache.getStringItem(item);
    }

    @Override
    public int position(StringItem item) {
        this.counter.count++;
        return this.tracker.findStringItem(item);
    }

    @Override
    public PayOutcome.Counter stateOf(AppConfigView appConfigView) {
        return appConfigView.state().stringItemCounter;
    }

    @Override
    public StringItem create(Kind kind) {
        return kind.newStringItem();
    }

    @Override
    public void onRemove(ItemList items, int pos, int offsetPos) {
        // The offset position, not pos, is the index removed from the list.
        items.removeStringItem(offsetPos);
    }
}
