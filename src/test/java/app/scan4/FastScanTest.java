package app.scan4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.MediaStore;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.ScanCache;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class FastScanTest {
    /** MediaStore as the device answers it: the thumbnail table lists the files in DCIM/.thumbnails. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            File[] files = new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails").listFiles();
            for (int i = 0; uri.getPath().contains("thumbnails") && files != null && i < files.length; i++) {
                c.addRow(new Object[]{files[i].getPath()});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static void write(String name, int n) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[n]); }
    }

    /** Runs FAST_SCAN through the facade and returns the finished groups by label. */
    public static Map<String, JunkGroup> fastScan() throws Exception {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        final List<JunkGroup> finished = new ArrayList<>();
        final boolean[] done = {false};
        ScanController.INSTANCE.scan(ScanType.FAST_SCAN, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean cache) { finished.addAll(r.getRepository().getData()); done[0] = true; }
        });
        for (int i = 0; i < 300 && !done[0]; i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }

        assertTrue("fast scan finished", done[0]);
        Map<String, JunkGroup> byTitle = new HashMap<>();
        for (JunkGroup g : finished) byTitle.put(g.getLabel(), g);
        return byTitle;
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ScanCache.instance.clearAll();
        ScanResultCache.instance.clear();
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
    }

    /** FAST_SCAN through the facade finishes and reports the system cache (an installed package's cache bytes) and thumbnail groups with their sizes; the thumbnails start selected. */
    @Test
    public void fastScanFinishesWithSystemCacheAndThumbnails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        restore();
        StorageStats stats = new StorageStats();
        stats.cacheBytes = 4096;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, app.getPackageName(), Process.myUserHandle(), stats);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        write("DCIM/.thumbnails/a.jpg", 1000);
        write("DCIM/.thumbnails/b.jpg", 500);
        write("logs/z.log", 400);
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        Map<String, JunkGroup> byTitle = fastScan();
        JunkGroup cache = byTitle.get("str_res_alis_system_cache");
        assertNotNull(cache);
        assertEquals(4096, cache.getTotalSize());
        assertEquals(1, cache.getItems().size());
        JunkGroup thumbs = byTitle.get("str_res_alis_gallery_thumbnails");
        assertNotNull(thumbs);
        assertEquals(1500, thumbs.getTotalSize());
        // The thumbnails start selected, each file and the group as a whole.
        assertEquals(1500, thumbs.getSelectedSize());
        assertTrue(thumbs.isAllSelected() && thumbs.getItems().get(0).isChecked() && thumbs.getItems().get(1).isChecked());
        assertTrue(!ScanController.Companion.isScanningCheck());
        // Deleting the selected thumbnails removes both files and reports their bytes.
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails");
        assertEquals(1500, deleteChecked(thumbs, folder.listFiles()));
        assertEquals(0, folder.list().length);
    }

    /** Hands the group's checked items to the facade's delete, as the screens do; returns the bytes it reports once the files are gone or it gives up. */
    public static long deleteChecked(JunkGroup group, File... files) throws Exception {
        ArrayList<ScanItem> checked = new ArrayList<>();
        for (ScanItem item : group.getItems()) if (item.isChecked()) checked.add(item);
        return delete(checked, files)[1];
    }

    /** Deletes the items through the facade; returns the bytes its cleaned paths report in all and the bytes it reports freed. */
    public static long[] delete(ArrayList<ScanItem> items, File... files) throws Exception {
        final long[] freed = {0, -1};
        ScanController.Companion.delete(items, new JunkItemListener() {
            public void onCleaned(List<String> paths, long bytes) { freed[0] += bytes; }
            public void onSelectionChanged(long bytes, boolean stopped) { freed[1] = bytes; }
        });
        for (int i = 0; i < 200 && (freed[1] < 0 || Arrays.stream(files).anyMatch(File::exists)); i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        ScanController.Companion.setCleaning(false);
        return freed;
    }

    /** The system garbage group (1020) counts its folder selected, and its checked items, handed to the delete, remove it. */
    @Test
    public void systemGarbageCheckedItemsAreDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        restore();
        write("examplegarbage/x.tmp", 2000);
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        JunkGroup garbage = fastScan().get("str_res_alis_default_cache_alias");
        assertEquals(1020, garbage.getId());
        assertTrue(garbage.isAllSelected());
        File file = new File(Environment.getExternalStorageDirectory(), "examplegarbage/x.tmp");
        assertEquals(2000, deleteChecked(garbage, file));
        assertFalse(file.exists());
    }

    /** The bundled ad rule (pathquery contenttype 101, folder exampleads) reports the folder under result 107 (group 1002) with its size, selected. */
    @Test
    public void adFolderIsReportedAsAdJunk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        restore();
        write("exampleads/banner/a.bin", 3000);
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);

        JunkGroup ads = fastScan().get("Example Ads");
        assertNotNull(ads);
        assertArrayEquals(new int[]{107}, ScanItem.FACTORY.idsFor(ads.getId()));
        assertEquals(3000, ads.getTotalSize());
        assertEquals(3000, ads.getSelectedSize());
        // The folder is the group's selected item: deleting the selection removes it and reports its bytes.
        assertTrue(ads.isAllSelected());
        File folder = new File(Environment.getExternalStorageDirectory(), "exampleads");
        long[] freed = delete(ads.getItems(), folder);
        assertTrue(!folder.exists());
        assertEquals(3000, freed[0]);
        assertEquals(3000, freed[1]);
    }
}
