package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.clean.junk.JunkGroup;
import app.clean2.DeletedPathRegistry;
import app.flag.FlagStore;
import app.scan.core.ScanCache;
import app.scan.core.ScanResultCache;
import app.scan4.DownloadScanTest;

@RunWith(RobolectricTestRunner.class)
public class ItemPickerActivityTest {
    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        PageListActivity.entries.clear();
        ScanCache.instance.clearAll();
        DeletedPathRegistry.instance.clear();
        ScanResultCache.INSTANCE.clear();
    }

    /** A found group opened in the picker: check all, delete, the files are gone and the list screen hears OK. */
    @Test
    public void checkAllAndDeleteRemovesTheFiles() throws Exception {
        File a = DownloadScanTest.write("a.zip", 3000);
        File b = DownloadScanTest.write("b.pdf", 1000);
        JunkGroup group = DownloadScanTest.scanDownloads();
        PageListActivity.entries.add(group);

        // Opened as the list screen opens it (the group's index and its description).
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ItemPickerActivity.Companion.start(list, 0, "downloads");
        Intent opened = shadowOf(list).getNextStartedActivity();
        // Created only: the rows' adapter asks for its inflater by a hidden service name.
        ItemPickerActivity activity = Robolectric.buildActivity(ItemPickerActivity.class, opened).create().get();
        app.ui.binding5.SelectableListItemBinding binding = (app.ui.binding5.SelectableListItemBinding) activity.binding;
        binding.checkBox.performClick();
        assertEquals(2, activity.selectionAdapter.getSelectedItems().size());
        binding.container.performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }

        assertTrue(activity.isFinishing());
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertFalse(a.exists());
        assertFalse(b.exists());
    }
}
