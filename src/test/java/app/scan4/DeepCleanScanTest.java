package app.scan4;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.ForwardingScanCallback;
import app.scan.MediaScanner;
import app.scan.core.ScanCache;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.scan.core.TypedScanResult;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The deep clean, started through the facade as the scan screens do. */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanScanTest {
    private ScanType finishedType;
    private ArrayList<JunkGroup> groups;
    private CleanError error;

    @Before
    public void agreeAndStart() {
        Application app = RuntimeEnvironment.getApplication();
        StorageStats stats = new StorageStats();
        stats.cacheBytes = 4096;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, app.getPackageName(), Process.myUserHandle(), stats);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void restore() {
        ScanCache.instance.clearAll();
        ScanResultCache.instance.clear();
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    private void scan(ScanType type) throws Exception {
        ScanController.Companion.startScan(type, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { error = e; }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean stopped) {
                groups = r.getRepository().getData();
                finishedType = t;
            }
        });
        // The deep clean waits for its rule-driven sub-scans, which take long under Robolectric.
        long end = System.currentTimeMillis() + 150000;
        // The looper's clock moves with real time: the full walk waits up to 7 s of it for the media pass.
        while (finishedType == null && error == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(null, error);
        assertEquals(type, finishedType);
        assertFalse(ScanController.Companion.isScanningCheck());
    }

    /** The installed package's cache bytes come back as the system cache group, with its one app; the walk's big files as one group holding them, which deletes them. */
    @Test
    public void deepCleanReportsSystemCache() throws Exception {
        File[] big = {new File(Environment.getExternalStorageDirectory(), "Movies/a.mp4"),
                new File(Environment.getExternalStorageDirectory(), "Download/b.bin")};
        for (File f : big) {
            f.getParentFile().mkdirs();
            try (RandomAccessFile r = new RandomAccessFile(f, "rw")) { r.setLength(12L << 20); }
        }
        scan(ScanType.DEEP_CLEAN);
        JunkGroup cache = null;
        List<JunkGroup> bigGroups = new ArrayList<>();
        for (JunkGroup g : groups) {
            if ("str_res_alis_system_cache".equals(g.getLabel())) cache = g;
            if (g.getType() == 1006) bigGroups.add(g);
        }
        assertNotNull(cache);
        assertEquals(4096, cache.getTotalSize());
        assertEquals(1, cache.getItems().size());
        assertEquals(1, bigGroups.size());
        assertEquals(24L << 20, bigGroups.get(0).getTotalSize());
        assertEquals(2, bigGroups.get(0).getItems().size());
        FastScanTest.delete(bigGroups.get(0).getItems(), big);
        assertFalse(big[0].exists() || big[1].exists());
    }

    /** ALL after another scan in the same run: the media pass chains the log pass, not the cache scan, so the deep clean's own cache scan reports and ALL finishes with a group per type, the deep clean's holding the system cache. */
    @Test
    public void allScanFinishesAfterAnotherScan() throws Exception {
        scan(ScanType.DEEP_CLEAN);
        restore();
        KeptAgreement.keep(RuntimeEnvironment.getApplication());
        finishedType = null;
        scan(ScanType.ALL);
        assertEquals(15, groups.size());
        boolean systemCache = false;
        for (JunkGroup g : groups) {
            for (ScanItem item : g.getItems()) systemCache |= item.getTotalBytes() == 4096;
        }
        assertTrue(systemCache);
        // ALL's duplicate-file task still runs on the deep clean's engine: a deep clean started now waits for it, then finishes.
        finishedType = null;
        scan(ScanType.DEEP_CLEAN);
    }

    /** Under ALL the video task and the deep clean both start the media pass: a video scan started while another pass pages finishes when that pass does. */
    @Test
    public void videoScanStartedDuringMediaPassFinishesWithIt() throws Exception {
        MediaScanner.running = true;
        ForwardingScanCallback pass = new ForwardingScanCallback(new ScanCallbacks() {
            public void onScanning(ScanType t, CacheType c, int d, String p, long s, Bundle b) { }
            public void onScanFinished(ScanType t, CacheType c, TypedScanResult r, Bundle b) { }
        });
        new Thread(() -> {
            try { Thread.sleep(1000); } catch (InterruptedException e) { }
            pass.onComplete(ScanType.DEEP_CLEAN, CacheType.MEDIA, null, null);
        }).start();
        scan(ScanType.VIDEO);
    }
}
