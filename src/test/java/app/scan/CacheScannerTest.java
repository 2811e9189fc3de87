package app.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import app.scan.core.StorageVolumes;
import app.scan.core.ScanResultCache;
import app.cache.category.CacheScanEngine;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.ScanCache;
import app.scan4.FastScanTest;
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
        ScanCache.instance.clearAll();
    }

    /** The app-caches scan (result 102) finds the folder an installed package's rule names: the fast scan reports it as group 1001 with its size. */
    @Test
    public void installedPackageCacheFolderIsFoundWithItsSize() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.cache";
        shadowOf(app.getPackageManager()).installPackage(info);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FastScanTest.write("example/cache/y.tmp", 3000);
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);

        JunkGroup cache = null;
        for (JunkGroup g : FastScanTest.fastScan().values()) if (g.getId() == 1001) cache = g;
        assertNotNull(cache);
        assertArrayEquals(new int[]{102}, ScanItem.FACTORY.idsFor(1001));
        assertEquals(3000, cache.getTotalSize());
        assertEquals(1, cache.getItems().size());
        assertEquals(info.packageName, cache.getItems().get(0).getRootPath());
    }
}
