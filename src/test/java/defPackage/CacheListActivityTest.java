package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.cache.store2.CacheManager;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.startup.module.manager.ModuleManager;
import app.ui.main.list.FileListPresenter;
import app.ui.main.list.HttpClient;
import app.crash.util.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class CacheListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
        FlagStore.PROVIDER.get().disable(app);
        ScanResultCache.INSTANCE.clear();
        ScanController.Companion.reset();
        ScanController.Companion.setCleaning(false);
        CacheManager.setEventCallback(null);
        PageLoaderActivity.companion.getScanItemsAlt().clear();
        CacheListActivity.cachedItems.clear();
    }

    private static File write(File f, int n) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[n]); }
        return f;
    }

    private static void idleUntil(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** WeChat's scan handed to the kinds list; tapping images opens the file list at its index; its two files, deleted by the screen's delete task, are gone and the freed bytes reported. */
    @Test
    public void wechatKindsListOpensImagesAndItsFilesAreDeleted() throws Exception {
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(info);
        File root = Environment.getExternalStorageDirectory();
        File video = write(new File(root, "tencent/MicroMsg/weixin/v.mp4"), 11000);
        File big = write(new File(root, "tencent/MicroMsg/weixin/p.jpg"), 13000);
        File small = write(new File(root, "tencent/MicroMsg/weixin/p2.jpg"), 3000);

        // The scan's kinds are handed on as PageLoaderActivity hands its collected items to the kinds list.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] scanned = {false};
        new FileListPresenter(host, ScanType.WECHAT) {
            public void showItems(ArrayList<JunkGroup> groups) { }
            public void onScanComplete() { scanned[0] = true; }
            public void onItemsCollected(ArrayList<ScanItem> items) {
                PageLoaderActivity.companion.getScanItemsAlt().addAll(items);
                scanned[0] = true;
            }
            public void onPathSize(String path, long size) { }
            public void reportScanFailure(ScanType type, int code) { }
        }.start();
        idleUntil(() -> scanned[0]);

        // The kinds list shows each kind that holds files, with its size: WeChat video (139) and images (141).
        CacheListActivity kinds = Robolectric.buildActivity(CacheListActivity.class).create().get();
        Map<Integer, Long> listed = new TreeMap<>();
        int images = -1;
        for (int i = 0; i < kinds.adapter.getItems().size(); i++) {
            ScanItem kind = kinds.adapter.getItems().get(i);
            listed.put(kind.getKind(), kind.getSize());
            if (kind.getKind() == 141) images = i;
        }
        assertEquals("{139=11000, 141=16000}", listed.toString());
        kinds.adapter.getListener().onItemClick(null, images);
        Intent opened = shadowOf(kinds).getNextStartedActivity();
        assertEquals(ItemListFragment.class.getName(), opened.getComponent().getClassName());

        // ItemListFragment lists the kind at the intent's index; it cannot be created in this build (its
        // select-all text colour is a hidden string), so its rows and its delete task are taken as it takes them.
        ArrayList<ScanItem> files = CacheListActivity.companion.getCachedItems()
                .get(opened.getIntExtra(StringDecoder.decode(""), -1)).getFiles();
        Map<String, Long> rows = new TreeMap<>();
        for (ScanItem file : files) rows.put(new File(file.getPath()).getName(), file.getSize());
        assertEquals("{p.jpg=13000, p2.jpg=3000}", rows.toString());

        final Bundle[] report = {null};
        CacheManager.setEventCallback((event, code, extras) -> {
            if (extras.containsKey("clean_size_d")) report[0] = extras;
        });
        final long[] freed = {-1};
        new HttpClient(new ArrayList<>(files)) {
            public void onResult(long size) { freed[0] = size; }
        };
        idleUntil(() -> freed[0] >= 0);
        assertFalse(big.exists());
        assertFalse(small.exists());
        assertTrue(video.exists());
        assertEquals(16000, freed[0]);
        assertNotNull(report[0]);
        assertEquals(16000.0, report[0].getDouble("clean_size_d"), 0.0);
    }
}
