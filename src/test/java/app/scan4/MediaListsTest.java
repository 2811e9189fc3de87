package app.scan4;

import static org.junit.Assert.assertEquals;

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
import app.scan.core.ScanResultCache;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class MediaListsTest {
    /** MediaStore as the device answers it: audio rows for Music/, file rows for every file on the storage. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"});
            File root = Environment.getExternalStorageDirectory();
            List<File> files = new ArrayList<>();
            for (String dir : uri.getPath().contains("/audio/") ? new String[]{"Music"} : new String[]{"Music", "Docs"}) {
                File[] in = new File(root, dir).listFiles();
                for (int i = 0; in != null && i < in.length; i++) files.add(in[i]);
            }
            for (File f : files) {
                c.addRow(new Object[]{c.getCount() + 1, f.getPath(), f.length(), "application/octet-stream", f.lastModified() / 1000, f.lastModified() / 1000, 1000});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static void write(String name, int n) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[n]); }
    }

    private static List<JunkGroup> scan(ScanType type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        final List<JunkGroup> finished = new ArrayList<>();
        final boolean[] done = {false};
        ScanController.INSTANCE.scan(type, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean cache) { finished.addAll(r.getRepository().getData()); done[0] = true; }
        });
        for (int i = 0; i < 200 && !done[0]; i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        assertEquals(true, done[0]);
        return finished;
    }

    private static List<String> titles(JunkGroup g) {
        List<String> out = new ArrayList<>();
        for (ScanItem i : g.getItems()) out.add(i.getTitle() + "=" + i.getTotalSize());
        return out;
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ScanCache.instance.clearAll();
        DeletedPathRegistry.instance.clear();
        ScanResultCache.INSTANCE.clear();
    }

    /** The audio list holds the songs MediaStore lists; the document list keeps only files with a document extension. */
    @Test
    public void audioAndDocumentListsHoldTheirFiles() throws Exception {
        write("Music/a.mp3", 3000);
        write("Music/b.ogg", 2000);
        write("Docs/report.pdf", 1500);
        write("Docs/notes.txt", 500);
        write("Docs/clip.bin", 700);

        List<JunkGroup> audio = scan(ScanType.AUDIO);
        assertEquals(1, audio.size());
        assertEquals(5000, audio.get(0).getTotalSize());
        assertEquals(List.of("a.mp3=3000", "b.ogg=2000"), titles(audio.get(0)));

        List<JunkGroup> docs = scan(ScanType.DOCUMENT);
        assertEquals(1, docs.size());
        assertEquals(2000, docs.get(0).getTotalSize());
        assertEquals(List.of("report.pdf=1500", "notes.txt=500"), titles(docs.get(0)));
    }
}
