package app.clean2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CacheDeleterTest {
    @After
    public void restore() {
        // A path whose clean reports no deletion is recorded in this process-wide set.
        DeletedPathRegistry.files.clear();
    }

    private static File write(File dir, String name) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[100]); }
        return f;
    }

    /** A clean that keeps media (external item) empties a dotted folder of its temp file but keeps the video and the .aac audio. */
    @Test
    public void externalCleanKeepsMediaInDottedFolder() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "com.x.y");
        File video = write(dir, "clip.mp4");
        File audio = write(dir, "voice.aac");
        File temp = write(dir, "junk.tmp");
        CleanItem item = new CleanItem();
        item.isFile = false;
        item.dirs = Set.of(dir.getPath());
        item.isExternal = true;

        new CacheDeleter().delete(RuntimeEnvironment.getApplication(), item);

        assertFalse(temp.exists());
        assertTrue("video kept", video.exists());
        assertTrue("aac audio kept", audio.exists());
    }
}
