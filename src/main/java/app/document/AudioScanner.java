/*
 * Turns audio files into FileEntry records from two sources: createEntry reads a media cursor row
 * whose path the caller supplies, and createItemEntry takes a ScanItem found by a directory walk,
 * along with its size and modification time. Both mark entries as audio files that are neither
 * hidden nor excluded. Only createItemEntry records entries in ScanCache: it adds them to queue9
 * and marks the path in map2. The other scanners here check that same static map, so a path
 * already counted by any of them is not queued again.
 */
package app.document;

import android.content.Context;
import android.database.Cursor;

import java.util.Map;

import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.util2.DateUtils;
import app.util2.ExternalPaths;
import app.clean.ScanController;
import app.clean.scan.FileCategory;

public final class AudioScanner extends BaseMediaScanner {
    @Override
    public FileCategory getCategory() {
        return FileCategory.AUDIO;
    }

    @Override
    public final FileEntry createEntry(Context context, Cursor cursor, String filePath) {
        long dateAdded;
        long duration;
        FileEntry entry = new FileEntry();
        // getColumnIndex gives -1 when the cursor lacks the column, so a missing date_added or
        // duration column yields 0 rather than an exception.
        int columnIndex = cursor.getColumnIndex("date_added");
        if (columnIndex >= 0) {
            dateAdded = cursor.getLong(columnIndex);
        } else {
            dateAdded = 0;
        }
        // date_added is expected in seconds; keep the raw value if the millisecond form lies in the future
        long addedTime = dateAdded * 1000;
        if (addedTime > System.currentTimeMillis()) {
            addedTime = dateAdded;
        }
        int durationIndex = cursor.getColumnIndex("duration");
        if (durationIndex >= 0) {
            duration = cursor.getLong(durationIndex);
        } else {
            duration = 0;
        }
        entry.depth = 17;
        entry.category = FileCategory.AUDIO;
        entry.isExcluded = false;
        entry.hidden = false;
        entry.path = filePath;
        entry.isFile = true;
        // Size comes from the inherited cursorSize field, not from a column of this cursor.
        entry.size = cursorSize;
        entry.modifiedTime = addedTime;
        entry.duration = duration;
        return entry;
    }

    @Override
    public final FileEntry createItemEntry(Context context, ScanItem leveledDir, long size, long dateModified) {
        // Root items, and items whose size does not exceed the invalid-media size limit,
        // produce null and are never queued.
        if (!leveledDir.isRoot && size > ScanController.Companion.getScanConfig().getInvalidMediaFileSize()) {
            FileEntry entry = new FileEntry();
            entry.depth = 17;
            entry.category = FileCategory.AUDIO;
            entry.isExcluded = false;
            entry.isFile = true;
            if (leveledDir.uri != null) {
                ExternalPaths.UriResolver resolver = ExternalPaths.UriResolver.INSTANCE;
                String fileUriStr = leveledDir.uri.toString();
                entry.path = resolver.resolve(context, fileUriStr);
                entry.parent = leveledDir.uri.toString();
            } else {
                String path = leveledDir.path;
                if (path == null) {
                    // Every item with neither a URI nor a path gets the path "", so at most the
                    // first of them is queued under that key.
                    path = "";
                }
                entry.path = path;
            }
            entry.modifiedTime = dateModified;

            entry.dateText = DateUtils.INSTANCE.format(dateModified);
            entry.size = size;
            if (!leveledDir.isInData && !leveledDir.isMediaCategory) {
                ScanCache scanManager = ScanCache.instance;
                Map<String, Integer> map = ScanCache.map2;
                if (!map.containsKey(entry.path)) {
                    ScanCache.queue9.add(entry);
                    ScanCache.map2.put(entry.path, 1);
                }
            }
            return entry;
        }
        return null;
    }
}
