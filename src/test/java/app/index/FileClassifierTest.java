package app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.clean.scan.FileCategory;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.residual.scan.ScanItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.scan.core.StorageVolumes;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class FileClassifierTest {
    private final AccountRepository classifier = new AccountRepository();

    private static File write(String name, int n) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[n]); }
        return f;
    }

    /** The walk hands each file on as a ScanItem with its path (DirectoryScanner). */
    private FileEntry walk(File f) {
        ScanItem item = new ScanItem();
        item.path = f.getAbsolutePath();
        item.depth = 2;
        return classifier.scan(item);
    }

    private static List<String> paths(Collection<FileEntry> queue) {
        List<String> out = new ArrayList<>();
        for (FileEntry e : queue) out.add(e.path);
        return out;
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ScanCache.instance.clearAll();
        // The walk keeps the volume it found; the next test has a storage folder of its own.
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
    }

    /**
     * One file per kind through the classifier as the full-scan walk calls it: each lands in the
     * queue the full scan lists as its kind (temp 103, log 125, APK 101, document 119, audio 112,
     * video 111, empty 110, other 113, large 105, same size 127, recent 122).
     */
    @Test
    public void eachKindLandsInItsList() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ScanCache.instance.clearAll();
        KeptAgreement.keep(RuntimeEnvironment.getApplication());
        ModuleManager.Companion.setup(RuntimeEnvironment.getApplication());

        File temp = write("work/a.tmp", 300);
        File log = write("logs/z.log", 400);
        log.setLastModified(System.currentTimeMillis() - 60L * 24 * 3600 * 1000);
        File apk = write("apps/x.apk", 500);
        File doc = write("docs/d.pdf", 600);
        File audio = write("music/s.mp3", 700);
        // A dot in the base name: the extension is taken from the last dot.
        File dottedAudio = write("music/my.song.mp3", 750);
        File video = write("movies/v.mp4", 800);
        File empty = write("work/e.bin", 0);
        File other = write("misc/o.png", 900);
        File big = write("movies/big.mp4", 0);
        try (RandomAccessFile r = new RandomAccessFile(big, "rw")) { r.setLength(11L * 1024 * 1024); }
        File emptyDir = new File(Environment.getExternalStorageDirectory(), "blank");
        emptyDir.mkdirs();

        assertEquals(FileCategory.TEMP, walk(temp).category);
        assertEquals(FileCategory.LOG, walk(log).category);
        assertEquals(FileCategory.APK, walk(apk).category);
        assertEquals(FileCategory.DOCUMENT, walk(doc).category);
        assertEquals(FileCategory.AUDIO, walk(audio).category);
        walk(dottedAudio);
        assertEquals(FileCategory.VIDEO, walk(video).category);
        assertEquals(FileCategory.EMPTY_FILE, walk(empty).category);
        assertEquals(FileCategory.UN_KNOW, walk(other).category);
        walk(big);
        ScanItem dir = new ScanItem();
        dir.path = emptyDir.getAbsolutePath();
        dir.isEmpty = true;
        dir.isDone = true;
        assertEquals(FileCategory.EMPTY_FILE, classifier.scan(dir).category);

        assertEquals(List.of(temp.getPath()), paths(ScanCache.queue1));
        assertEquals(List.of(log.getPath()), paths(ScanCache.queue2));
        assertEquals(List.of(apk.getPath()), paths(ScanCache.queue8));
        assertEquals(List.of(doc.getPath()), paths(ScanCache.queue14));
        assertEquals(List.of(audio.getPath(), dottedAudio.getPath()), paths(ScanCache.queue9));
        assertEquals(List.of(video.getPath(), big.getPath()), paths(ScanCache.queue7));
        assertEquals(List.of(empty.getPath(), emptyDir.getPath()), paths(ScanCache.queue10));
        assertEquals(List.of(other.getPath()), paths(ScanCache.queue11));
        // Large: at or above the configured size in MB; above 200 KiB also a same-size candidate.
        assertEquals(List.of(big.getPath()), paths(ScanCache.queue6));
        assertEquals(List.of(big.getPath()), paths(ScanCache.map1.get(big.length())));
        assertEquals(1, ScanCache.map1.size());
        // Recent: modified within the configured window; the 60-day-old log is left out.
        List<String> recent = paths(ScanCache.queue5);
        assertTrue(recent.containsAll(List.of(temp.getPath(), apk.getPath(), doc.getPath(), audio.getPath(), video.getPath(), other.getPath())));
        assertFalse(recent.contains(log.getPath()));
    }
}
