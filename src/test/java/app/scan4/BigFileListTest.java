package app.scan4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.index.AccountRepository;
import app.scan.core.ScanCache;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.scan.core.TypedScanResult;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class BigFileListTest {
    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ScanCache.instance.clearAll();
        ScanResultCache.INSTANCE.clear();
        // The walk keeps the volume it found; the next test has a storage folder of its own.
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
    }

    /**
     * The large files the walk found (result 105, kept by the last full scan) come back from
     * BIG_FILE as one group 1006 with each file and the bytes they hold.
     */
    @Test
    public void keptLargeFilesComeBackAsTheBigFileGroup() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        ScanCache.instance.clearAll();
        TypedScanResult large = new TypedScanResult(105);
        for (String name : new String[]{"DCIM/Camera/v.mp4", "Movies/m.mp4"}) {
            File f = new File(Environment.getExternalStorageDirectory(), name);
            f.getParentFile().mkdirs();
            try (RandomAccessFile r = new RandomAccessFile(f, "rw")) { r.setLength(12L * 1024 * 1024); }
            app.residual.scan.ScanItem item = new app.residual.scan.ScanItem();
            item.path = f.getPath();
            new AccountRepository().scan(item);
        }
        large.items.addAll(ScanCache.queue6);
        ScanResultCache.INSTANCE.put(105, large);

        final List<JunkGroup> finished = new ArrayList<>();
        final boolean[] done = {false};
        ScanController.INSTANCE.scan(ScanType.BIG_FILE, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean cache) { finished.addAll(r.getRepository().getData()); done[0] = true; }
        });
        for (int i = 0; i < 100 && !done[0]; i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }

        assertTrue(done[0]);
        assertEquals(1, finished.size());
        JunkGroup group = finished.get(0);
        assertEquals(1006, group.getType());
        assertEquals(24L * 1024 * 1024, group.getTotalSize());
        List<String> names = new ArrayList<>();
        for (ScanItem i : group.getItems()) names.add(i.getTitle());
        assertEquals(new HashSet<>(List.of("v.mp4", "m.mp4")), new HashSet<>(names));
    }
}
