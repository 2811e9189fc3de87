package app.scan5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.scan.core.StorageVolumes;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.ScanResultCache;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class WechatScanEngineTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
        FlagStore.PROVIDER.get().disable(app);
        ScanResultCache.INSTANCE.clear();
        ScanController.Companion.reset();
    }

    private static void write(File f, int n) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[n]); }
    }

    /** Scans WECHAT through the facade; returns the reported group's child sizes by kind (label key for kind 1). */
    private Map<String, Long> scan() throws Exception {
        final JunkGroup[] found = {null};
        final java.util.List<JunkGroup> finished = new java.util.ArrayList<>();
        final boolean[] done = {false};
        ScanController.Companion.startScan(ScanType.WECHAT, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { done[0] = true; }
            public void onFileFound(ScanType t, int g, JunkGroup group) { found[0] = group; }
            public void onScanFinished(ScanType t, LeveledDir r, boolean stopped) { finished.addAll(r.getRepository().getData()); done[0] = true; }
        });
        for (long end = System.currentTimeMillis() + 20000; !done[0] && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(found[0]);
        assertEquals(1016, found[0].getType());
        assertEquals(53000L, found[0].getTotalSize());
        // The group the facade hands on carries its items' selection: selected bytes and "all selected".
        JunkGroup group = finished.get(0);
        long selected = 0;
        boolean all = true;
        for (ScanItem item : group.getItems()) {
            selected += item.getSizeBytes();
            all &= item.isChecked();
        }
        assertEquals(selected, group.getSelectedSize());
        assertEquals(all, group.isAllSelected());
        assertTrue(all);
        Map<String, Long> byKind = new TreeMap<>();
        for (ScanItem item : found[0].getItems()) {
            byKind.put(item.getKind() == 1 ? item.getName() : "" + item.getKind(), item.getTotalBytes());
        }
        return byKind;
    }

    /** WeChat's built-in rules split its folders into app cache, camera video, other video, images and the recovery folder; a second scan within the data-cache time answers from the cached result. */
    @Test
    public void wechatScanGroupsFoldersByKindAndReusesCachedResult() throws Exception {
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(info);
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "Android/data/com.tencent.mm/cache/c.bin"), 5000);
        write(new File(root, "tencent/MicroMsg/weixin/wx_camera_1.mp4"), 7000);
        write(new File(root, "tencent/MicroMsg/weixin/v.mp4"), 11000);
        write(new File(root, "tencent/MicroMsg/weixin/p.jpg"), 13000);
        write(new File(root, "tencent/micromsg/recovery/r.dat"), 17000);
        write(new File(root, "tencent/MicroMsg/weixin/notes.txt"), 500);

        Map<String, Long> first = scan();
        assertEquals("{139=11000, 140=7000, 141=13000, str_res_alis_default_cache_alias=5000, str_res_alis_version_info=17000}", first.toString());

        // Files the cached result does not hold are not seen (a fresh walk would add 2000 bytes).
        write(new File(root, "tencent/MicroMsg/weixin/q.jpg"), 2000);
        assertEquals(first, scan());
    }
}
