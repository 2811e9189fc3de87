package app.scan4;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.ScanCache;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.duplicate.DuplicateScanner;
import app.startup.module.manager.ModuleManager;
import core.cache.DuplicateFileCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The duplicate-file scan, started through the facade as the duplicate screen does. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateScanTest {
    private ArrayList<JunkGroup> groups;
    private CleanError error;

    @Before
    public void agreeAndStart() {
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A result kept by an earlier scan in this process would be reported instead of this one.
        DuplicateScanner.cachedConfig = null;
    }

    @After
    public void restore() throws Exception {
        // The deep engine this scan runs on is shared by the process's later scans, and its sub-scans
        // (the full walk waits up to 7 s for the media pass) may still end after the report.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        Thread.sleep(8000);
        ScanCache.instance.clearAll();
        ScanResultCache.instance.clear();
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
        DuplicateScanner.cachedConfig = null;
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    static void write(String name, byte fill) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        byte[] data = new byte[300 * 1024];
        Arrays.fill(data, fill);
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(data); }
    }

    /** Starts the duplicate scan as the duplicate screen does and waits for its report. */
    private void scan() throws Exception {
        ScanController.Companion.startScan(ScanType.DUPLICATE_FILE, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { error = e; }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean stopped) { groups = r.getRepository().getData(); }
        });
        long end = System.currentTimeMillis() + 150000;
        // The looper's clock moves with real time: the full walk waits up to 7 s of it for the duplicate pass.
        while (groups == null && error == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(null, error);
    }

    /** Three files of one size, two with the same contents: only those two come back, as one duplicate group. */
    @Test
    public void sameSizeSameContentFilesComeBackAsOneGroup() throws Exception {
        write("Documents/a.txt", (byte) 1);
        write("Backup/a copy.txt", (byte) 1);
        write("Documents/b.txt", (byte) 2);

        scan();
        assertNotNull(groups);
        assertEquals(1, groups.size());
        assertEquals(1019, groups.get(0).getType());
        assertEquals(2 * 300 * 1024, groups.get(0).getTotalSize());
        // The grouped result the group sums: one document category with the two copies; b.txt, the same size, stays out.
        ScanConfig result = DuplicateFileCache.INSTANCE.getConfig();
        assertEquals(1, result.getItems().size());
        ScanItem documents = result.getItems().get(0);
        assertEquals("str_res_alis_duplicate_document", documents.getTitle());
        Set<String> names = new HashSet<>();
        for (ScanItem file : documents.getChildren()) names.add(file.getName());
        assertEquals(new HashSet<>(Arrays.asList("a.txt", "a copy.txt")), names);
    }

    /** A group's category comes from the name's last dot ("my.song.mp3" is audio); an APK entry spanning two dots (".apk.1") stays APK. */
    @Test
    public void dottedNamesAreCategorizedByTheirLastExtension() throws Exception {
        write("Songs/my.song.mp3", (byte) 3);
        write("Backup/my.song.mp3", (byte) 3);
        write("apps/x.apk.1", (byte) 4);
        write("Backup/x.apk.1", (byte) 4);

        scan();

        Map<String, List<String>> categories = new HashMap<>();
        for (ScanItem category : DuplicateFileCache.INSTANCE.getConfig().getItems()) {
            List<String> names = new ArrayList<>();
            for (ScanItem file : category.getChildren()) names.add(file.getName());
            categories.put(category.getTitle(), names);
        }
        assertEquals(Map.of(
                "str_res_alis_duplicate_audio", List.of("my.song.mp3", "my.song.mp3"),
                "str_res_alis_duplicate_apk", List.of("x.apk.1", "x.apk.1")), categories);
    }
}
