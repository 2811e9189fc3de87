package app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import app.clean.junk.ScanItem;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.ui.binding5.CheckableRowBinding;
import app.ui.binding5.RowBinding;
import app.ui.main.list.base.BindingViewHolder;
import app.ui.view.ViewTagIds;

@RunWith(RobolectricTestRunner.class)
public class SelectionAdapterTest {

    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    // A row click toggles its check box and selection; a check-box click records the box's own
    // state; the screen hears whether anything and whether everything is selected.
    @Test
    public void rowAndCheckBoxClicksSelectRows() {
        KeptAgreement.keep(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> anySelected = new ArrayList<>();
        List<Boolean> allSelected = new ArrayList<>();
        SelectionAdapter adapter = new SelectionAdapter(activity,
                any -> { anySelected.add(any); return Unit.INSTANCE; },
                all -> { allSelected.add(all); return Unit.INSTANCE; });
        // The base adapter asks for its inflater by a hidden service name, which finds none here.
        adapter.inflater = LayoutInflater.from(activity);
        adapter.setItems(Arrays.asList(new ScanItem(), new ScanItem()));
        FrameLayout parent = new FrameLayout(activity);
        BindingViewHolder<ViewBinding> first = adapter.onCreateViewHolder(parent, 0);
        BindingViewHolder<ViewBinding> second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        RowBinding firstRow = (RowBinding) first.getBinding();
        RowBinding secondRow = (RowBinding) second.getBinding();
        // Rows keep the width their layout gives them.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, firstRow.getRoot().getLayoutParams().width);

        firstRow.getRoot().performClick();
        assertTrue(firstRow.checkBox.isChecked());
        assertEquals(1, adapter.getSelectedItems().size());
        assertEquals(Boolean.TRUE, anySelected.get(anySelected.size() - 1));
        assertEquals(Boolean.FALSE, allSelected.get(allSelected.size() - 1));

        secondRow.checkBox.performClick();
        assertEquals(2, adapter.getSelectedItems().size());
        assertEquals(Boolean.TRUE, allSelected.get(allSelected.size() - 1));

        // A later click: the throttle keeps the last click's time on the view.
        firstRow.getRoot().setTag(ViewTagIds.LAST_CLICK_TIME, null);
        firstRow.getRoot().performClick();
        assertFalse(firstRow.checkBox.isChecked());
        assertEquals(1, adapter.getSelectedItems().size());
        assertEquals(Boolean.FALSE, allSelected.get(allSelected.size() - 1));
    }

    // A recycled app row bound to an unselected position leaves the selection of the position it
    // showed before.
    @Test
    public void reboundAppRowKeepsTheEarlierSelection() {
        KeptAgreement.keep(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppSelectAdapter adapter = new AppSelectAdapter(activity, any -> Unit.INSTANCE, all -> Unit.INSTANCE);
        adapter.inflater = LayoutInflater.from(activity);
        adapter.setItems(Arrays.asList(new ScanItem(), new ScanItem()));
        BindingViewHolder<ViewBinding> row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        ((CheckableRowBinding) row.getBinding()).checkBox.performClick();

        adapter.onBindViewHolder(row, 1);
        assertEquals(1, adapter.getSelectedItems().size());
        assertEquals(adapter.getItems().get(0), adapter.getSelectedItems().get(0));
    }
}
