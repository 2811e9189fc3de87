/*
 * Builds FileEntry records tagged IMAGE for a media scan. createEntry works from a cursor row, but
 * takes size and modified time from the inherited cursorSize and cursorDateModified fields, so
 * those must already hold the current row's values when it is called. createItemEntry works from a
 * ScanItem with explicit size and time. It also records each new path in the shared ScanCache:
 * map8 marks paths already seen, and the entry goes to queue13 or queue12 depending on the
 * configured low-resolution size.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;

import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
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
    public FileEntry createEntry(Context context, Cursor cursor, String filePath) {
        FileEntry item = new FileEntry();
        // getColumnIndex gives -1 when the cursor has no duration column, so such rows get a
        // duration of 0 instead of failing on the read.
        int durationIndex = cursor.getColumnIndex("duration");
        long duration = durationIndex >= 0 ? cursor.getLong(durationIndex) : 0L;
        item.depth = 36;
        item.category = getCategory();
        item.hidden = false;
        item.excluded = false;
        item.path = filePath;
        item.valid = true;
        item.size = this.cursorSize;
        item.modifiedTime = this.cursorDateModified;
        item.duration = duration;
        return item;
    }

    @Override
    public FileEntry createItemEntry(Context context, ScanItem leveledDir, long size, long time) {
        FileEntry item = new FileEntry();
        // URI entries keep the raw URI in parent; otherwise path is the path, or "" when null.
        if (leveledDir.uri != null) {
            item.path = ExternalPaths.UriResolver.INSTANCE.resolve(context, leveledDir.uri.toString());
            String temp = leveledDir.uri.toString();
            item.parent = temp;
        } else {
            item.path = leveledDir.path != null ? leveledDir.path : "";
        }
        // Queue each path once: larger than the scan limit goes to the large queue, the rest to the small one
        if (size > ScanController.Companion.getScanConfig().getImageLowResolutionSize()) {
            item.depth = 21;
            item.category = FileCategory.IMAGE;
            if (!ScanCache.map8.containsKey(item.path)) {
                ScanCache.queue13.add(item);
                ScanCache.map8.put(item.path, 1);
            }
        } else {
            item.depth = 20;
            item.category = FileCategory.IMAGE;
            if (!ScanCache.map8.containsKey(item.path)) {
                ScanCache.queue12.add(item);
                ScanCache.map8.put(item.path, 1);
            }
        }
        // An entry whose path is already in map8 is still filled in and returned; only its
        // queueing is skipped.
        item.hidden = false;
        item.excluded = false;
        item.valid = true;
        item.size = size;
        item.modifiedTime = time;
        return item;
    }
}
