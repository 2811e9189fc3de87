package app.crash.dialog;

import android.content.Context;

import java.io.File;

import app.cache3.CacheManager;

/**
 * The "clean and restart" of the crash dialog: drops the crash's recorded context, the stale
 * crash files and the app's cache folder, so the next start begins without them.
 */
public class CacheCleaner {
    public final Context context;
    public final CacheData data;

    public CacheCleaner(Context context, CacheData data) {
        this.context = context;
        this.data = data;
    }

    /** True when everything in the app's cache folder could be deleted. */
    public boolean cleanup() {
        if (data != null && data.resId != null) {
            data.resId.clearDir();
        }
        CacheManager.clearStaleFiles(context);
        boolean ok = true;
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File f : files) {
                ok &= delete(f);
            }
        }
        return ok;
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        return file.delete() || !file.exists();
    }
}
