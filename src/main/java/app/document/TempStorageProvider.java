/*
 * Builds TEMP-category FileEntry records with depth 6 from scanned directory items and queues new
 * ones on ScanCache.queue1. Its seen-set is ScanCache.map2, the same map the log scanner uses, so
 * a path already recorded by either scanner is not queued again here.
 */
package app.document;

import android.content.Context;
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

public final class TempStorageProvider extends BaseMediaScanner {

    @Override
    public FileCategory getCategory() {
        return FileCategory.TEMP;
    }

    @Override
    public FileEntry createItemEntry(Context context, ScanItem scanItem, long size, long modifiedTime) {
        Intrinsics.checkNotNullParameter(scanItem, "leveledDir");
        FileEntry entry = new FileEntry();
        entry.depth = 6;
        entry.category = FileCategory.TEMP;
        entry.cacheable = true;
        Uri uri = scanItem.uri;
        if (uri != null) {
            // With a URI, parent holds the raw URI string and path its resolved form, and the
            // added FileItem carries both plus size and time.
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
            // A null item path becomes "", so path-less items all collide on one map2 key and at
            // most one is queued.
            String name = scanItem.path;
            if (name == null) {
                name = "";
            }
            entry.path = name;
        }
        entry.modifiedTime = modifiedTime;
        entry.size = size;
        // Data and media-category items are never queued; a queued entry is marked recursive and
        // hidden-inclusive, and its path is stored with value 1 so later duplicates are skipped.
        if (!(scanItem.isInData || scanItem.isMediaCategory) && !ScanCache.map2.containsKey(entry.path)) {
            entry.recursive = true;
            entry.includeHidden = true;
            ScanCache.queue1.add(entry);
            ScanCache.map2.put(entry.path, 1);
        }
        return entry;
    }
}
