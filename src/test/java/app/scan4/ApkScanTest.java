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
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Properties;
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
import app.scan.core.ScanCache;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.startup.module.manager.ModuleManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The APK scan, started through the facade as the APK screen does. */
@RunWith(RobolectricTestRunner.class)
public class ApkScanTest {
    private ArrayList<JunkGroup> groups;
    private CleanError error;

    @Before
    public void agreeAndStart() {
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    /** An archive of the installed app and an unreadable one come back in the installed and not installed groups. */
    @Test
    public void apkFilesAreSplitByInstalledFlag() throws Exception {
        Properties config = new Properties();
        try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) { config.load(in); }
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File own = new File(dir, "own.apk");
        Files.copy(new File(config.getProperty("android_resource_apk")).toPath(), own.toPath());
        try (FileOutputStream o = new FileOutputStream(new File(dir, "broken.apk"))) { o.write(new byte[300]); }

        ScanController.Companion.startScan(ScanType.APK, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { error = e; }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean stopped) { groups = r.getRepository().getData(); }
        });
        long end = System.currentTimeMillis() + 150000;
        while (groups == null && error == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(null, error);
        assertNotNull(groups);
        assertEquals(1, groups.size());
        JunkGroup apk = groups.get(0);
        assertEquals(1003, apk.getType());
        assertEquals(own.length() + 300, apk.getTotalSize());
        ScanItem installed = apk.getItems().get(0);
        assertEquals("str_res_alis_apk_installed", installed.getTitle());
        assertEquals(1, installed.getChildren().size());
        ScanItem app = installed.getChildren().get(0);
        assertTrue(app.getPath().endsWith("Download/own.apk"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), app.getHintText());
        ScanItem notInstalled = apk.getItems().get(1);
        assertEquals("str_res_alis_apk_not_installed", notInstalled.getTitle());
        assertEquals(300, notInstalled.getTotalBytes());
        assertTrue(notInstalled.getChildren().get(0).getPath().endsWith("Download/broken.apk"));
    }
}
