package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.prironix.SizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    // The agreement flag and the screens' hand-off lists are static: undone here.
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        PageLoaderActivity.companion.getDocumentFiles().clear();
        CartActivity.companion.getItems().clear();
    }

    private static JunkGroup group(int type, long size, int files) {
        JunkGroup group = new JunkGroup();
        group.setType(type);
        group.setTotalSize(size);
        ArrayList<ScanItem> items = new ArrayList<>();
        for (int i = 0; i < files; i++) {
            items.add(new ScanItem());
        }
        group.setItems(items);
        return group;
    }

    // The photo groups the loader left: total size, the empty group left out, a tap hands the
    // group's items to the picker opened for its type.
    @Test
    public void listsNonEmptyGroupsAndOpensThePickerForTheTappedOne() {
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        CartActivity empty = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.binding.emptyView.getVisibility());

        PageLoaderActivity.companion.getDocumentFiles().add(group(1036, 3000L, 2));
        PageLoaderActivity.companion.getDocumentFiles().add(group(1037, 0L, 0));
        PageLoaderActivity.companion.getDocumentFiles().add(group(1037, 5000L, 1));
        // Not laid out: the row adapter's LayoutInflater comes by a hidden service name, so drawing
        // a row fails; the screen's own work is done by then.
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).create().start().get();

        assertEquals(SizeFormatter.INSTANCE.format(8000L), activity.binding.totalText.getText().toString());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());

        activity.adapter.getOnItemClickListener().onItemClick(new RecyclerView.ViewHolder(new View(activity)) {}, 1);
        assertEquals(1, CartActivity.companion.getItems().size());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1037, next.getIntExtra(PhotoSelectActivity.Companion.getEXTRA_TYPE(), 0));
    }
}
