package app.scan5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.ScanCache;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class FullScanWalkTest {
    static void write(String name, int n) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[n]); }
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ScanCache.instance.clearAll();
        ScanResultCache.instance.clear();
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
    }

    /** The fast scan's disk walk classifies the files it finds: a .tmp file and a .log file come back in the temp and log groups. */
    @Test
    public void fastScanListsTempAndLogFilesInTheirGroups() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        restore();
        write("work/a.tmp", 300);
        write("logs/z.log", 400);
        KeptAgreement.keep(RuntimeEnvironment.getApplication());
        ModuleManager.Companion.setup(RuntimeEnvironment.getApplication());

        final List<JunkGroup> finished = new ArrayList<>();
        final boolean[] done = {false};
        ScanController.INSTANCE.scan(ScanType.FAST_SCAN, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean cache) { finished.addAll(r.getRepository().getData()); done[0] = true; }
        });
        for (int i = 0; i < 300 && !done[0]; i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }

        assertTrue("fast scan finished", done[0]);
        Map<String, JunkGroup> byTitle = new HashMap<>();
        for (JunkGroup g : finished) byTitle.put(g.getLabel(), g);
        JunkGroup temp = byTitle.get("str_res_alis_temp_files");
        assertNotNull(temp);
        assertEquals(300, temp.getTotalSize());
        assertEquals(1, temp.getItems().size());
        assertTrue(temp.getItems().get(0).getPath().endsWith("work/a.tmp"));
        JunkGroup log = byTitle.get("str_res_alis_log");
        assertNotNull(log);
        assertEquals(400, log.getTotalSize());
        assertTrue(log.getItems().get(0).getPath().endsWith("logs/z.log"));
    }
}
