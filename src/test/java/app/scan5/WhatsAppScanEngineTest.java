package app.scan5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.scan4.FastScanTest;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppScanEngineTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, JunkGroup> groups = new TreeMap<>();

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

    /** Scans WHATSAPP through the facade; returns the finished groups' sizes by kind (the rule's label). */
    private Map<String, Long> scan() throws Exception {
        final List<JunkGroup> finished = new ArrayList<>();
        final boolean[] done = {false};
        ScanController.Companion.startScan(ScanType.WHATSAPP, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { done[0] = true; }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean stopped) { finished.addAll(r.getRepository().getData()); done[0] = true; }
        });
        for (long end = System.currentTimeMillis() + 20000; !done[0] && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done[0]);
        Map<String, Long> byKind = new TreeMap<>();
        for (JunkGroup g : finished) {
            // Level-1 rule folders are counted selected in full.
            assertEquals(g.getTotalSize(), g.getSelectedSize());
            assertTrue(g.isAllSelected());
            byKind.put(g.getPath(), g.getTotalSize());
            groups.put(g.getPath(), g);
        }
        return byKind;
    }

    /** WhatsApp's folders by the bundled rules for com.whatsapp (images, video, voice notes) and the app's cache folder; a second scan answers from the cached result. */
    @Test
    public void whatsAppScanGroupsFoldersByKindAndReusesCachedResult() throws Exception {
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(info);
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "Android/data/com.whatsapp/cache/c.bin"), 5000);
        write(new File(root, "WhatsApp/Media/WhatsApp Images/IMG-1.jpg"), 7000);
        write(new File(root, "WhatsApp/Media/WhatsApp Video/VID-1.mp4"), 11000);
        write(new File(root, "WhatsApp/Media/WhatsApp Voice Notes/PTT-1.opus"), 13000);
        write(new File(root, "WhatsApp/Media/WhatsApp Documents/d.pdf"), 500);

        Map<String, Long> first = scan();
        assertEquals("{Images=7000, Video=11000, Voice notes=13000, str_res_alis_default_cache_alias=5000}", first.toString());

        // Files the cached result does not hold are not seen (a fresh walk would add 2000 bytes).
        write(new File(root, "WhatsApp/Media/WhatsApp Images/IMG-2.jpg"), 2000);
        assertEquals(first, scan());

        // The kinds count their files selected: the checked ones, handed to the delete, go.
        File image = new File(root, "WhatsApp/Media/WhatsApp Images/IMG-1.jpg");
        assertEquals(7000, FastScanTest.deleteChecked(groups.get("Images"), image));
        assertFalse(image.exists());
    }
}
