package app.scan5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.album.grid.AlbumGridAdapter;
import app.album.grid.SelectionAdapter;
import app.clean.scan.CleanError;
import app.clean.scan.ErrorCode;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.ScanCache;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.startup.module.manager.ModuleManager;
import defPackage.CartActivity;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScanTest {
    /** MediaStore's image table as the device answers it: one row per file in DCIM/Camera. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added"});
            List<File> files = new ArrayList<>();
            for (String dir : new String[]{"DCIM/Camera", "Pictures/Screenshots"}) {
                File[] in = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
                if (in != null) files.addAll(Arrays.asList(in));
            }
            for (int i = 0; i < files.size(); i++) {
                c.addRow(new Object[]{i + 1, files.get(i).getPath(), files.get(i).length(), "image/png", files.get(i).lastModified() / 1000, files.get(i).lastModified() / 1000});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A 300x300 PNG: a colour gradient shifted by `shift`, or all near-black when dark. */
    static File photo(String name, int shift, boolean dark) throws Exception {
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                b.setPixel(x, y, dark ? Color.rgb(10, 10, 10) : Color.rgb((x + shift) % 256, y % 256, (x + y) % 256));
            }
        }
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f;
    }

    /** Runs the IMAGE scan through the facade and returns the finished groups. */
    static List<JunkGroup> imageScan() throws Exception {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        final List<JunkGroup> finished = new ArrayList<>();
        final boolean[] done = {false};
        ScanController.INSTANCE.scan(ScanType.IMAGE, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean cache) { finished.addAll(r.getRepository().getData()); done[0] = true; }
        });
        for (int i = 0; i < 300 && !done[0]; i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        assertTrue("image scan finished", done[0]);
        return finished;
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ScanCache.instance.clearAll();
        ScanResultCache.instance.clear();
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
    }

    /** Two look-alike camera photos, one near-black one (and a screenshot when out has room for it), in MediaStore and on a mounted primary volume; then the IMAGE scan. */
    static Map<String, JunkGroup> scanPhotos(File... out) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        out[0] = photo("DCIM/Camera/a.png", 0, false);
        out[1] = photo("DCIM/Camera/b.png", 1, false);
        out[2] = photo("DCIM/Camera/dark.png", 0, true);
        if (out.length > 3) out[3] = photo("Pictures/Screenshots/s.png", 100, false);
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "primary", Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        Map<String, JunkGroup> byTitle = new HashMap<>();
        for (JunkGroup g : imageScan()) byTitle.put(g.getLabel(), g);
        return byTitle;
    }

    /** While the IMAGE scan runs the facade counts it as scanning: a second start is turned away with SDK_SCANNING. */
    @Test
    public void secondImageScanIsTurnedAwayWhileOneRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photo("DCIM/Camera/a.png", 0, false);
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        final boolean[] done = {false};
        final CleanError[] second = {null};
        ScanController.INSTANCE.scan(ScanType.IMAGE, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean cache) { done[0] = true; }
        });
        ScanController.INSTANCE.scan(ScanType.IMAGE, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { second[0] = e; }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean cache) { }
        });
        assertNotNull("second start was not turned away", second[0]);
        assertEquals(ErrorCode.SDK_SCANNING.getCode(), second[0].getCode());
        for (int i = 0; i < 300 && !done[0]; i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        assertTrue("image scan finished", done[0]);
        assertFalse(ScanController.Companion.api().isScanning(ScanType.IMAGE));
    }

    static List<String> paths(ScanItem item) {
        List<String> paths = new ArrayList<>();
        for (ScanItem child : item.getChildren()) paths.add(child.getDisplayName());
        Collections.sort(paths);
        return paths;
    }

    /** The two look-alike photos (histograms correlate at 0.99 or more) form one similar group; the dark one stays out. */
    @Test
    public void similarPhotosAreGrouped() throws Exception {
        File[] f = new File[3];
        JunkGroup similar = scanPhotos(f).get("str_res_alis_similar_image");
        assertNotNull(similar);
        assertEquals(1, similar.getItems().size());
        assertEquals(Arrays.asList(f[0].getPath(), f[1].getPath()), paths(similar.getItems().get(0)));
        assertEquals(f[0].length() + f[1].length(), similar.getTotalSize());
    }

    /** Only the near-black photo is picked out as dim, in a group named after its camera album. */
    @Test
    public void dimPhotoIsPickedOut() throws Exception {
        File[] f = new File[3];
        JunkGroup dim = scanPhotos(f).get("str_res_alis_dim_image");
        assertNotNull(dim);
        assertEquals(1, dim.getItems().size());
        assertEquals("str_res_alis_camera_image", dim.getItems().get(0).getTitleRes());
        assertEquals(Collections.singletonList(f[2].getPath()), paths(dim.getItems().get(0)));
        assertEquals(f[2].length(), dim.getTotalSize());
    }

    /** The three DCIM/Camera photos form the camera album and the screenshot its own, with their total size. */
    @Test
    public void photosAreGroupedByAlbum() throws Exception {
        File[] f = new File[4];
        JunkGroup album = scanPhotos(f).get("str_res_alis_album");
        assertNotNull(album);
        assertEquals(2, album.getItems().size());
        assertEquals("str_res_alis_camera_image", album.getItems().get(0).getTitleRes());
        assertEquals(Arrays.asList(f[0].getPath(), f[1].getPath(), f[2].getPath()), paths(album.getItems().get(0)));
        assertEquals("str_res_alis_screenshots", album.getItems().get(1).getTitleRes());
        assertEquals(Collections.singletonList(f[3].getPath()), paths(album.getItems().get(1)));
        assertEquals(f[0].length() + f[1].length() + f[2].length() + f[3].length(), album.getTotalSize());
    }

    /**
     * PhotoSelectActivity's album grids (its multi mode over CartActivity's items; the screen itself
     * can't open here, its colours are hidden strings): checking photos shows the delete button
     * once any is checked and "all checked" only when every album's photos are; the picked photos
     * are deleted through the facade, as the screen's deleteItems does, and the freed bytes reported.
     */
    @Test
    public void pickedPhotosAreDeleted() throws Exception {
        File[] f = new File[4];
        CartActivity.items.clear();
        CartActivity.items.addAll(scanPhotos(f).get("str_res_alis_album").getItems());
        final boolean[] shown = {false, false};
        AlbumGridAdapter grid = new AlbumGridAdapter(RuntimeEnvironment.getApplication(),
                any -> { shown[0] = any; return Unit.INSTANCE; }, all -> { shown[1] = all; return Unit.INSTANCE; }, (g, p) -> Unit.INSTANCE);
        grid.setItems(CartActivity.items);
        grid.prepareItemAdapters();
        SelectionAdapter camera = grid.adapters.get(0), screenshots = grid.adapters.get(1);
        SelectionAdapter.handleCheckClick(camera, 0, null);
        assertTrue(shown[0] && !shown[1]);
        SelectionAdapter.handleCheckClick(camera, 1, null);
        SelectionAdapter.handleCheckClick(camera, 2, null);
        SelectionAdapter.handleCheckClick(screenshots, 0, null);
        assertTrue(shown[0] && shown[1]);
        SelectionAdapter.handleCheckClick(camera, 2, null);
        assertTrue(shown[0] && !shown[1]);

        ArrayList<ScanItem> picked = grid.getSelectedItems();
        assertEquals(3, picked.size());
        File kept = new File(camera.getItem(2).getDisplayName());
        long size = 0;
        for (ScanItem item : picked) size += new File(item.getDisplayName()).length();
        final long[] freed = {-1};
        ScanController.Companion.delete(picked, new JunkItemListener() {
            public void onCleaned(List<String> paths, long bytes) { }
            public void onSelectionChanged(long bytes, boolean stopped) { freed[0] = bytes; }
        });
        for (int i = 0; i < 200 && freed[0] < 0; i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        for (ScanItem item : picked) assertFalse(new File(item.getDisplayName()).exists());
        assertTrue(kept.exists());
        assertEquals(size, freed[0]);
    }
}
