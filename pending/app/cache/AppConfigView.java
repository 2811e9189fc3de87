package app.cache;

import android.content.Context;
import android.database.Cursor;

import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.index.LoaderRegistry;
import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.util2.ExternalPaths;
import app.clean.ScanController;
import app.clean.scan.FileCategory;

public final class AppConfigView extends BaseMediaScanner {
    @Override
    public FileCategory getCategory() {
        return FileCategory.IMAGE;
    }

    @Override
    public FileEntry buildItem(Context context, Cursor cursor, String filePath) {
        FileEntry item = new FileEntry();
        // A missing duration column gives index -1, so the duration falls back to 0.
        int durationIndex = cursor.getColumnIndex("duration");
        long duration = durationIndex >= 0 ? cursor.getLong(durationIndex) : 0L;
        item.depth = 36;
        item.category = getCategory();
        item.hidden = false;
        item.deleted = false;
        item.rootPath = filePath;
        item.valid = true;
        // Size and time come from the scanner's fields, not from the cursor.
        item.size = this.size;
        item.time = this.time;
        item.duration = duration;
        return item;
    }

    @Override
    public FileEntry buildDirItem(Context context, ScanItem leveledDir, long size, long time) {
        FileEntry item = new FileEntry();
        // URI entries keep the raw URI in parent; otherwise rootPath is the path, or "" when null.
        if (leveledDir.uri != null) {
            item.rootPath = ExternalPaths.INSTANCE.resolve(context, leveledDir.uri.toString());
            String temp = leveledDir.uri.toString();
            item.parent = temp;
        } else {
            item.rootPath = leveledDir.path != null ? leveledDir.path : "";
        }
        // Queue each path once: larger than the scan limit goes to the large queue, the rest to the small one
        if (size > ScanController.INSTANCE.scanning().getLimit()) {
            item.depth = 21;
            item.category = FileCategory.IMAGE;
            // Paths already in either map are not queued again; the item is still returned.
            if (!LoaderRegistry.largeImagePaths.containsKey(item.rootPath) && !ScanCache.largeImagePaths.containsKey(item.rootPath)) {
                LoaderRegistry.largeImageQueue.add(item);
                LoaderRegistry.largeImagePaths.put(item.rootPath, 1);
            }
        } else {
            item.depth = 20;
            item.category = FileCategory.IMAGE;
            if (!LoaderRegistry.smallImagePaths.containsKey(item.rootPath) && !ScanCache.smallImagePaths.containsKey(item.rootPath)) {
                LoaderRegistry.smallImageQueue.add(item);
                LoaderRegistry.smallImagePaths.put(item.rootPath, 1);
            }
        }
        item.hidden = false;
        item.deleted = false;
        item.valid = true;
        item.size = size;
        item.time = this.time;
        return item;
    }
}
