/*
 * Turns cursor rows and scanned directory items into LOG-category FileEntry records with depth 42.
 * ScanCache.map2 serves as the seen-set: a path is stored there with value 1 when its entry joins
 * ScanCache.queue2, so a repeat call for that path still returns an entry but does not queue it.
 * createEntry always marks its entries recursive and hidden-inclusive, while createItemEntry does
 * so only for the entries it queues.
 */
package app.document;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.util2.ExternalPaths;
import app.clean.scan.FileCategory;

/**
 * Log scanner: builds LOG-category FileEntry records and adds each new path to
 * ScanCache.queue2 (log, 125) at most once.
 */
public final class LogStorageProvider extends BaseMediaScanner {

    @Override
    public FileCategory getCategory() {
        return FileCategory.LOG;
    }

    @Override
    public FileEntry createEntry(Context context, Cursor cursor, String filePath) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        FileEntry entry = new FileEntry();
        entry.depth = 42; // Depth ID = 42 for logs
        entry.category = FileCategory.LOG;
        entry.cacheable = true;
        entry.recursive = true;
        entry.includeHidden = true;
        // Time and size come from the inherited cursorDateModified and cursorSize fields, not from
        // the cursor argument, so they reflect whatever those fields hold when this runs.
        entry.modifiedTime = cursorDateModified;
        entry.path = filePath;
        entry.size = cursorSize;
        // Queue the entry once, unless it is already known to the scan cache or the registry
        if (!ScanCache.map2.containsKey(filePath)) {
            ScanCache.queue2.add(entry);
            ScanCache.map2.put(entry.path, 1);
        }
        return entry;
    }

    @Override
    public FileEntry createItemEntry(Context context, ScanItem scanItem, long size, long modifiedTime) {
        Intrinsics.checkNotNullParameter(scanItem, "leveledDir");
        FileEntry entry = new FileEntry();
        entry.depth = 42; // Log depth
        entry.category = FileCategory.LOG;
        entry.cacheable = true;
        // A URI-backed item keeps the raw URI as parent and the resolved form as path, and the
        // added FileItem pairs both with size and time.
        Uri uri = scanItem.uri;
        if (uri != null) {
            entry.parent = String.valueOf(uri);
            entry.path = ExternalPaths.UriResolver.INSTANCE.resolve(context, scanItem.uri.toString());
            if (entry.items == null) {
                entry.items = new HashSet<>();
            }
            Set<FileEntry.FileItem> items = entry.items;
            Uri uri2 = scanItem.uri;
            String uri3 = uri2.toString();
            Intrinsics.checkNotNullExpressionValue(uri3, "leveledDir.fileUri!!.toString()");
            items.add(new FileEntry.FileItem(uri3, entry.path, size, modifiedTime, "", ""));
        } else {
            // A null path becomes "", so path-less items share one map2 key and only the first of
            // them can be queued.
            String name = scanItem.path;
            if (name == null) {
                name = "";
            }
            entry.path = name;
        }
        entry.modifiedTime = modifiedTime;
        entry.size = size;
        // Items in data or in a media category are returned unqueued, and this method leaves their
        // recursive and includeHidden flags as FileEntry set them.
        if (!scanItem.isInData && !scanItem.isMediaCategory && !ScanCache.map2.containsKey(entry.path)) {
            entry.includeHidden = true;
            entry.recursive = true;
            if (!ScanCache.map2.containsKey(entry.path)) {
                ScanCache.queue2.add(entry);
                ScanCache.map2.put(entry.path, 1);
            }
        }
        return entry;
    }
}
