package app.cache.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.scan.core.ScanResultCache;
import app.clean.ScanController;
import app.clean.junk.ScanItem;
import app.clean.scan.JunkItemListener;
import app.clean2.DeletedPathRegistry;
import app.flag.FlagStore;
import app.scan.core.ScanCache;
import app.scan4.DownloadScanTest;

@RunWith(RobolectricTestRunner.class)
public class DeleteEngineTest {
    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ScanCache.instance.clearAll();
        DeletedPathRegistry.instance.clear();
        ScanResultCache.INSTANCE.clear();
        ScanController.Companion.setCleaning(false);
    }

    /** The selected download is deleted from storage; the listener gets its path, the freed bytes and the finish. */
    @Test
    public void selectedItemsAreDeletedAndFreedSpaceReported() throws Exception {
        File big = DownloadScanTest.write("big.zip", 3000);
        File small = DownloadScanTest.write("small.pdf", 1000);
        ScanItem picked = DownloadScanTest.scanDownloads().getItems().get(0);
        picked.setChecked(true);
        ArrayList<ScanItem> selected = new ArrayList<>();
        selected.add(picked);

        final List<String> deleted = new ArrayList<>();
        final long[] reported = {0, -1};
        ScanController.Companion.delete(selected, new JunkItemListener() {
            public void onCleaned(List<String> paths, long freedBytes) { deleted.addAll(paths); reported[0] += freedBytes; }
            public void onSelectionChanged(long freedBytes, boolean stopped) { reported[1] = freedBytes; }
        });
        for (int i = 0; i < 200 && (reported[1] < 0 || big.exists()); i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }

        assertFalse(big.exists());
        assertTrue(small.exists());
        assertTrue(deleted.contains(big.getPath()));
        assertEquals(3000, reported[0]);
        assertEquals(3000, reported[1]);
        assertFalse(ScanController.Companion.getCleaning());
    }
}
