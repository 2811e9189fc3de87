package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.category.CacheScanEngine;
import app.clean.scan.ScanType;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.FileEntry;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.scan.core.TypedScanResult;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class LifecycleObserverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
        FlagStore.PROVIDER.get().disable(app);
        CacheScanEngine.instance = null;
        ScanResultCache.INSTANCE.clear();
    }

    /** The system-garbage scan (result 123) finds the folder its bundled rule names and reports it with its size. */
    @Test
    public void garbageFolderIsReportedAsSystemGarbage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), "examplegarbage/x.tmp");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2000]);
        }
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        AtomicReference<CacheType> kind = new AtomicReference<>();
        AtomicReference<TypedScanResult> found = new AtomicReference<>();

        AppRegistry.getConfigRegistry().start(ScanType.FAST_SCAN, new ScanCallbacks() {
            @Override
            public void onScanning(ScanType s, CacheType c, int type, String path, long size, Bundle b) {
            }

            @Override
            public void onScanFinished(ScanType s, CacheType c, TypedScanResult result, Bundle b) {
                kind.set(c);
                found.set(result);
            }
        });
        for (long end = System.currentTimeMillis() + 20000; found.get() == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        TypedScanResult result = found.get();
        assertNotNull(result);
        assertEquals(CacheType.SYSTEM_GARBAGE, kind.get());
        assertEquals(123, result.type);
        assertEquals(1, result.items.size());
        FileEntry garbage = result.items.get(0);
        assertEquals(2000, garbage.size);
        assertEquals(2000, result.totalSize);
        assertEquals(file.getParent(), garbage.path);
    }
}
