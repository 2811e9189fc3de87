package defPackage;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.common.feature.ItemsTask;
import app.core.common.feature.adapter.AppConfig;
import app.ui.main.list.base.BaseAdapter;
import lib.data.model.DataItem;

// Removes the checked rows from the list once the task reports back, then closes the screen
public final class RemoveItemsTask extends ItemsTask {
    public final SelectionFragment activity;

    public RemoveItemsTask(ArrayList<DataItem> list, SelectionFragment activity) {
        super(list);
        this.activity = activity;
    }

    @Override
    public void onFinished(long result) {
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
        activity.finish();
    }
}
