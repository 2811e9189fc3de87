package app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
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
import java.io.FileOutputStream;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.StorageVolumes;
import app.scan3.CacheContract;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class FileIndexTest {
    private static void write(String name, int n) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[n]); }
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
    }

    /**
     * The index walk waits while stopped: a walk begun after SDCARD_INDEX_SCAN was stopped writes
     * nothing until the scan is started again, then both walks finish and file_indexer holds
     * each file with its kind (video 101, audio 102, image 103, other 104, empty folder 105).
     */
    @Test
    public void indexWalkPausesWhileStoppedAndResumesOnStart() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        restore();
        write("Music/a.mp3", 300);
        write("Movies/v.mp4", 400);
        write("Pictures/p.png", 500);
        write("Docs/r.pdf", 600);
        new File(Environment.getExternalStorageDirectory(), "blank").mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);

        ScanController.Companion.stop(ScanType.SDCARD_INDEX_SCAN);
        final Boolean[] paused = {null};
        Thread walk = new Thread(() -> MediaScanner.scan(app, b -> paused[0] = b));
        walk.start();
        walk.join(1500);
        assertNull("the walk waits while the index scan is stopped", paused[0]);

        final boolean[] done = {false};
        ScanController.INSTANCE.scan(ScanType.SDCARD_INDEX_SCAN, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean cache) { done[0] = true; }
        });
        for (int i = 0; i < 200 && !done[0]; i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        walk.join(5000);
        assertEquals(Boolean.TRUE, paused[0]);
        assertTrue(done[0]);

        Map<String, Integer> rows = new TreeMap<>();
        try (Cursor c = app.getContentResolver().query(CacheContract.instance.buildUri("file_indexer"),
                new String[]{"file_indexer.path", "file_indexer.type"}, null, null, null)) {
            while (c.moveToNext()) rows.put(c.getString(0), c.getInt(1));
        }
        assertEquals(Integer.valueOf(101), rows.get("Movies/v.mp4"));
        assertEquals(Integer.valueOf(102), rows.get("Music/a.mp3"));
        assertEquals(Integer.valueOf(103), rows.get("Pictures/p.png"));
        assertEquals(Integer.valueOf(104), rows.get("Docs/r.pdf"));
        assertEquals(Integer.valueOf(105), rows.get("blank/"));
    }
}
