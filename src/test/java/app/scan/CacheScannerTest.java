package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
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
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.scan.core.StorageVolumes;
import app.scan.core.ScanResultCache;
import app.cache.category.CacheScanEngine;
import app.clean.scan.ScanType;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;
import app.startup.module.manager.ModuleManager;
import app.util2.AppStorageHelper;

@RunWith(RobolectricTestRunner.class)
public class CacheScannerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The installed-package list is read once per process: each run starts from an empty one and leaves one. */
    @Before
    @After
    public void clearInstalledPackages() throws Exception {
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
        Field field = AppStorageHelper.class.getDeclaredField("packageCache");
        field.setAccessible(true);
        ((Map<?, ?>) field.get(AppStorageHelper.INSTANCE)).clear();
        FlagStore.PROVIDER.get().disable(app);
        // The rule query engine keeps the first caller's context and its rules.
        CacheScanEngine.instance = null;
        ScanResultCache.INSTANCE.clear();
    }

    /** The app-caches scan (result 102) finds the folder an installed package's rule names, with its size. */
    @Test
    public void installedPackageCacheFolderIsFoundWithItsSize() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.cache";
        shadowOf(app.getPackageManager()).installPackage(info);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), "example/cache/y.tmp");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[3000]);
        }
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        AtomicReference<TypedScanResult> found = new AtomicReference<>();

        AppRegistry.getFullScanner().start(ScanType.FAST_SCAN, new ScanCallbacks() {
            @Override
            public void onScanning(ScanType s, CacheType c, int type, String path, long size, Bundle b) {
            }

            @Override
            public void onScanFinished(ScanType s, CacheType c, TypedScanResult result, Bundle b) {
                found.set(result);
            }
        });
        for (long end = System.currentTimeMillis() + 20000; found.get() == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        TypedScanResult result = found.get();
        assertNotNull(result);
        assertEquals(102, result.type);
        assertEquals(1, result.items.size());
        FileEntry app = result.items.get(0);
        assertEquals(info.packageName, app.rootPath);
        assertEquals(3000, app.size);
        assertEquals(file.getParent(), app.children.get(0).path);
    }
}
