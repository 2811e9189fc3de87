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

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.scan.core.StorageVolumes;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.startup.module.manager.ModuleManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The deep clean, started through the facade as the scan screens do. */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanScanTest {
    private ScanType finishedType;
    private ArrayList<JunkGroup> groups;
    private CleanError error;

    @Before
    public void agreeAndStart() {
        Application app = RuntimeEnvironment.getApplication();
        FlagStore.PROVIDER.get().enable(app);
        ModuleManager.Companion.setup(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void restore() {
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
        while (finishedType == null && error == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(null, error);
        assertEquals(type, finishedType);
        assertFalse(ScanController.Companion.isScanningCheck());
    }

    @Test
    public void deepCleanFinishes() throws Exception {
        scan(ScanType.DEEP_CLEAN);
        assertNotNull(groups);
    }
}
