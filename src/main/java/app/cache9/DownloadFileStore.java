package app.cache9;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * Where synced files are kept: the files folder (CacheEntry.file, AssetLoader's newer copies).
 */
public final class DownloadFileStore {
    public static File getDirectory(Context context) {
        return context.getFilesDir();
    }

    public static void removeAll(Context context, List<CacheEntry> entries) {
        for (CacheEntry entry : entries) {
            new File(getDirectory(context), entry.name).delete();
        }
    }
}
