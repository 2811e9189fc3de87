/*
 * Adapts BaseMerger to AppInfo items: moves and removals act on the AppInfo slots of an ItemList,
 * lookups go through an ItemCache, and new items come from a Kind. Position queries bump the
 * AppInfo counter of the supplied AppConfigView state and ask the tracker attached to that same
 * counter.
 */
package app.sort.core.table.impl.merge.adapter;

import app.sort.core.model.entity.AppConfigView;
import app.sort.core.model.entity.AppInfo;
import app.sort.core.model.entity.PayOutcome;
import app.sort.core.model.entity.factory.Kind;
import app.sort.core.table.impl.column.ItemCache;
import app.sort.core.table.impl.column.ItemList;
import app.sort.core.table.impl.store.Adapter;

public class AppInfoProvider extends BaseMerger<AppInfo> {
    public PayOutcome.Counter counter = null;
    public AppConfigView.Tracker tracker = null;

    public AppInfoProvider(Adapter adapter, AppConfigView view, AppConfigView appConfigView, ItemList items) {
        super(adapter, view, items);

        // With no AppConfigView both fields stay null, so position must only be called on
        // instances built with one.
        if (appConfigView != null) {
            counter = appConfigView.state().appInfoCounter;
            tracker = appConfigView.attach(counter);
        }
    }

    @Override
    public void onMove(ItemList items, int i, int srcPos, int srcAbs, int dstPos) {
        // Equal source and destination means the item is already in place, so no swap is made.
        if (srcPos != dstPos)
            items.swapAppInfos(srcPos, dstPos);
    }

    @Override
    public AppInfo lookup(ItemCache cache, AppInfo item) {
        return cache.getAppInfo(item);
    }

    @Override
    public int position(AppInfo item) {
        // Each position query is counted before the tracker lookup, whatever index it returns.
        this.counter.count++;
        return this.tracker.findAppInfo(item);
    }

    @Override
    public PayOutcome.Counter stateOf(AppConfigView appConfigView) {
        return appConfigView.state().appInfoCounter;
    }

    @Override
    public AppInfo create(Kind kind) {
        return kind.newAppInfo();
    }

    @Override
    public void onRemove(ItemList items, int pos, int offsetPos) {
        items.removeAppInfo(offsetPos);
    }
}
