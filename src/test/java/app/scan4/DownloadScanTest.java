package app.scan4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.scan.core.ScanResultCache;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.clean2.DeletedPathRegistry;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.ScanCache;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadScanTest {
    /** The device's download index as MediaStore answers it: one row per file laid out in Download/. */
    public static class Downloads extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added"});
            File[] files = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                c.addRow(new Object[]{i + 1, files[i].getPath(), files[i].length(), "application/octet-stream", files[i].lastModified() / 1000, 0});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static File write(String name, int n) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[n]); }
        return f;
    }

    /** Starts the app's modules with the agreement kept and scans DOWNLOAD as the screens do. */
    public static JunkGroup scanDownloads() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        Robolectric.setupContentProvider(Downloads.class, MediaStore.AUTHORITY);
        final List<JunkGroup> found = new ArrayList<>();
        final List<JunkGroup> finished = new ArrayList<>();
        ScanController.INSTANCE.scan(ScanType.DOWNLOAD, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { found.add(group); }
            public void onScanFinished(ScanType t, LeveledDir r, boolean cache) { finished.addAll(r.getRepository().getData()); }
        });
        for (int i = 0; i < 200 && finished.isEmpty(); i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        assertEquals(1, found.size());
        assertEquals(1, finished.size());
        return finished.get(0);
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ScanCache.instance.clearAll();
        DeletedPathRegistry.instance.clear();
        ScanResultCache.INSTANCE.clear();
    }

    /** Downloaded files come back as one group whose items are the files, largest first, none selected yet. */
    @Test
    public void downloadsAreGroupedWithSizesAndSelection() throws Exception {
        write("big.zip", 3000);
        write("small.pdf", 1000);

        JunkGroup group = scanDownloads();

        assertEquals(1010, group.getType());
        assertEquals(4000, group.getTotalSize());
        assertEquals(0, group.getSelectedSize());
        assertFalse(group.isAllSelected());
        ArrayList<ScanItem> items = group.getItems();
        assertEquals(2, items.size());
        assertEquals("big.zip", items.get(0).getTitle());
        assertEquals(3000, items.get(0).getTotalSize());
        assertEquals("small.pdf", items.get(1).getTitle());
        assertFalse(items.get(1).isChecked());
        assertTrue(ScanController.Companion.isInitialized());
    }

    /** The download reader keeps no record across scans: scanning again lists the same files again. */
    @Test
    public void aSecondScanListsTheFilesAgain() throws Exception {
        write("a.zip", 500);
        assertEquals(1, scanDownloads().getItems().size());
        assertEquals(1, scanDownloads().getItems().size());
    }
}
