/*
 * SelectionFragment's confirm handler creates this task with the checked items. At result time it
 * reads that activity's adapter field rather than holding its own adapter reference, so it sees
 * whatever adapter the screen has then.
 */
package defPackage;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.main.list.HttpClient;
import app.ui.main.list.checkable.AppConfig;
import app.ui.main.list.base.BaseAdapter;
import app.clean.junk.ScanItem;

// Removes the checked rows from the list once the task reports back, then closes the screen
public final class RemoveItemsTask extends HttpClient {
    public final SelectionFragment activity;

    public RemoveItemsTask(ArrayList<ScanItem> list, SelectionFragment activity) {
        super(list);
        this.activity = activity;
    }

    @Override
    public void onResult(long result) {
        AppConfig adapter = activity.adapter;
        Iterator iterator;
        if (adapter != null) {
            iterator = adapter.checkedPositions();
        } else {
            iterator = null;
        }
        if (iterator != null) {
            while (iterator.hasNext()) {
                int position = ((Number) iterator.next()).intValue();
                BaseAdapter listAdapter = activity.adapter;
                if (listAdapter != null) {
                    listAdapter.removeItem(position);
                }
            }
        }
        // Runs even when the adapter is null, so the screen closes whenever a result arrives.
        activity.finish();
    }
}
