package app.scan4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.scan.core.FileEntry;
import app.scan.core.ScanResultCache;
import app.scan.core.TypedScanResult;
import app.startup.module.manager.ModuleManager;

/** The LINE chat-app scan, started through the facade. */
@RunWith(RobolectricTestRunner.class)
public class LineScanTest {
    @After
    public void restore() {
        ScanResultCache.INSTANCE.clear();
        ScanController.Companion.reset();
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    /** A LINE folder entry as the rule walk reports it: the file, its kind, and whether it starts checked. */
    private static FileEntry folder(String name, int bytes, String kind, boolean checked) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[bytes]); }
        FileEntry page = new FileEntry();
        page.rootPath = "jp.naver.line.android";
        page.mimeType = kind;
        page.size = bytes;
        page.checked = checked;
        page.paths = Collections.singleton(f.getPath());
        return page;
    }

    /**
     * The LINE group's total is all the bytes found and its selected size only the checked ones: here a checked
     * cache folder (1000) and an unchecked media folder (3000), as an earlier LINE scan left them in the result cache.
     */
    @Test
    public void lineGroupCountsTotalAndCheckedBytes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        FileEntry line = new FileEntry();
        line.rootPath = "jp.naver.line.android";
        line.type = 4;
        line.size = 4000;
        line.children = new ArrayList<>();
        line.children.add(folder("Android/data/jp.naver.line.android/cache/c.bin", 1000, "cache", true));
        line.children.add(folder("Android/data/jp.naver.line.android/storage/mo/m.jpg", 3000, "media", false));
        TypedScanResult cached = new TypedScanResult(128);
        cached.items.add(line);
        cached.totalSize = 4000;
        ScanResultCache.INSTANCE.put(128, cached);

        final List<JunkGroup> groups = new ArrayList<>();
        final boolean[] done = {false};
        ScanController.INSTANCE.scan(ScanType.LINE, new ScanListener() {
            public void onProgress(ScanType t, String path, long size, Bundle b) { }
            public void onCountChanged(ScanType t, int c) { }
            public void onError(CleanError e) { throw new AssertionError(String.valueOf(e)); }
            public void onFileFound(ScanType t, int g, JunkGroup group) { }
            public void onScanFinished(ScanType t, LeveledDir r, boolean stopped) { groups.addAll(r.getRepository().getData()); done[0] = true; }
        });
        for (int i = 0; i < 200 && !done[0]; i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        assertTrue("LINE scan finished", done[0]);

        assertEquals(1, groups.size());
        assertEquals(4000, groups.get(0).getTotalSize());
        assertEquals(1000, groups.get(0).getSelectedSize());
    }
}
