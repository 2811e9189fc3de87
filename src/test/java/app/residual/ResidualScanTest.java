package app.residual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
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
import app.util2.CacheLocator;

@RunWith(RobolectricTestRunner.class)
public class ResidualScanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Regpath rows (regpath, repkgs) as the cloud sends them, tied to the examplegone row (pathid 1):
     * no package list, with and without a slash, a group that captures a '$', and an optional group
     * that takes no part. restore() removes them again.
     */
    private static final String[][] CLOUD_RULES = {
            {"orphanrule", null}, {"orphan/cache", null}, {"pay(.*)", "com.pay.{0}"}, {"tmp(x)?cache", "com.tmp{0}"}};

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
        File db = new File(app.getFilesDir(), "ccn/cfm.db");
        if (db.isFile()) {
            try (SQLiteDatabase rules = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
                for (String[] rule : CLOUD_RULES) {
                    rules.execSQL("delete from regpathquery where regpath = ?", new Object[]{rule[0]});
                }
            }
        }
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

    /**
     * Cloud regpath rules in the rule database the scan reads (CLOUD_RULES): rows with no package list,
     * and regex rows whose groups fill the package template with a '$' or with nothing. The scan still
     * finishes and reports the examplegone leftover, both folders of the pay rule (one '$'-named) and
     * the optional-group folder.
     */
    @Test
    public void cloudRegpathRulesWithNullPackagesAndDollarNameKeepScanRunning() throws Exception {
        restore();
        File gone = new File(Environment.getExternalStorageDirectory(), "examplegone/d/a.bin");
        File paid = new File(Environment.getExternalStorageDirectory(), "pay$x/b.bin");
        File tmp = new File(Environment.getExternalStorageDirectory(), "tmpcache/c.bin");
        File payday = new File(Environment.getExternalStorageDirectory(), "payday/d.bin");
        for (File file : new File[]{gone, paid, tmp, payday}) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[5000]); }
        }
        try (SQLiteDatabase rules = SQLiteDatabase.openDatabase(CacheLocator.secondary.resolvePath(app), null, SQLiteDatabase.OPEN_READWRITE)) {
            for (String[] rule : CLOUD_RULES) {
                rules.execSQL("insert into regpathquery (regpath, repkgs, pathid) values (?, ?, 1)", new Object[]{rule[0], rule[1]});
            }
        }
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        List<JunkGroup> groups = scan();
        List<String> paths = new ArrayList<>();
        for (JunkGroup group : groups) {
            for (ScanItem item : group.getItems()) {
                paths.add(group.getLabel() + " " + item.getFilePath());
            }
        }
        assertTrue(paths.toString(), paths.contains("Example Gone " + gone.getParentFile().getParent() + "/"));
        assertTrue(paths.toString(), paths.contains("Example Gone " + paid.getParent() + "/"));
        assertTrue(paths.toString(), paths.contains("Example Gone " + tmp.getParent() + "/"));
        // One regex rule matching two folders reports each of them.
        assertTrue(paths.toString(), paths.contains("Example Gone " + payday.getParent() + "/"));
    }
}
