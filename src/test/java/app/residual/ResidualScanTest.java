package app.residual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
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
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
import app.util2.AppStorageHelper;

@RunWith(RobolectricTestRunner.class)
public class ResidualScanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Both results, the volume paths and the installed-package list are kept per process. */
    @After
    public void restore() throws Exception {
        FlagStore.PROVIDER.get().disable(app);
        ScanResultCache.instance.clear();
        ScanCache.instance.clearAll();
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
        Field field = AppStorageHelper.class.getDeclaredField("packageCache");
        field.setAccessible(true);
        ((Map<?, ?>) field.get(AppStorageHelper.INSTANCE)).clear();
    }

    private List<JunkGroup> scan() throws Exception {
        final List<JunkGroup> groups = new ArrayList<>();
        final boolean[] done = {false};
        ScanController.Companion.startScan(ScanType.RESIDUAL, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean cache) { groups.addAll(r.getRepository().getData()); done[0] = true; }
        });
        for (int i = 0; i < 300 && !done[0]; i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        assertTrue("residual scan finished", done[0]);
        return groups;
    }

    /** The bundled residual rule for the folder examplegone (package com.example.gone) reports it, selected, while the package is not installed, and not once it is. */
    @Test
    public void leftoverFolderOfRemovedPackageIsFound() throws Exception {
        restore();
        File file = new File(Environment.getExternalStorageDirectory(), "examplegone/d/a.bin");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[5000]); }
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        // Mounted after the engine starts: a first start on mounted storage leaves the app-caches scan of later tests empty.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        List<JunkGroup> groups = scan();
        assertEquals(1, groups.size());
        JunkGroup group = groups.get(0);
        assertEquals("Example Gone", group.getLabel());
        assertEquals(5000, group.getTotalSize());
        ScanItem folder = group.getItems().get(0);
        assertEquals(1, group.getItems().size());
        assertEquals(file.getParentFile().getParent() + "/", folder.getFilePath());
        assertTrue(folder.isSelected());

        restore();
        KeptAgreement.keep(app);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.gone";
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals(0, scan().size());
    }
}
