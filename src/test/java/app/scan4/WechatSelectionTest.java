package app.scan4;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class WechatSelectionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
        FlagStore.PROVIDER.get().disable(app);
        ScanResultCache.INSTANCE.clear();
        ScanController.Companion.reset();
    }

    /** The finished WeChat group's selected size is the sum of its items' selected bytes, as the rules select them. */
    @Test
    public void wechatGroupSelectedSizeSumsItsSelectedItems() throws Exception {
        FlagStore.PROVIDER.get().enable(app);
        ModuleManager.Companion.setup(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(info);
        FastScanTest.write("Android/data/com.tencent.mm/cache/c.bin", 5000);
        FastScanTest.write("tencent/MicroMsg/weixin/v.mp4", 11000);
        FastScanTest.write("tencent/MicroMsg/weixin/p.jpg", 13000);

        final List<JunkGroup> finished = new ArrayList<>();
        final boolean[] done = {false};
        ScanController.Companion.startScan(ScanType.WECHAT, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean stopped) { finished.addAll(r.getRepository().getData()); done[0] = true; }
        });
        for (long end = System.currentTimeMillis() + 20000; !done[0] && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done[0]);
        assertEquals(1, finished.size());
        JunkGroup group = finished.get(0);
        long selected = 0;
        boolean all = true;
        for (ScanItem item : group.getItems()) {
            selected += item.getSizeBytes();
            all &= item.isChecked();
        }
        assertEquals(29000L, group.getTotalSize());
        assertEquals(selected, group.getSelectedSize());
        assertEquals(all, group.isAllSelected());
        assertTrue(all);
    }
}
