/*
 * Builds FileEntry records tagged UN_KNOW, although getCategory reports TEMP, from either a media
 * cursor row or a walked ScanItem. Cursor entries are always hidden and excluded, and they are
 * queued in ScanCache.queue3 unless map2 already holds their path; the other scanners here use the
 * same map. Item entries are queued only when they lie outside data and media-category areas. URI
 * items also carry a FileItem that holds the original URI.
 */
package app.document;

import android.content.Context;
import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.util2.ExternalPaths;
import app.clean.scan.FileCategory;

public final class UnknownScanner extends BaseMediaScanner {
    @Override
    public FileCategory getCategory() {
        return FileCategory.TEMP;
    }

    @Override
    public final FileEntry createEntry(Context context, Cursor cursor, String filePath) {
        FileEntry entry = new FileEntry();
        entry.depth = 45;
        entry.category = FileCategory.UN_KNOW;
        entry.isFile = true;
        entry.hidden = true;
        entry.isExcluded = true;
        // Time and size come from the inherited cursorDateModified and cursorSize fields rather
        // than from this cursor.
        entry.modifiedTime = cursorDateModified;
        entry.path = filePath;
        entry.size = cursorSize;
        ScanCache scanManager = ScanCache.instance;
        Map<String, Integer> map = ScanCache.map2;
        // An entry goes to the cache-file queue only when its path is not counted yet, so
        // repeated calls queue it once. It is returned either way.
        if (!map.containsKey(filePath)) {
            if (!map.containsKey(entry.path)) {
                ScanCache.queue3.add(entry);
                ScanCache.map2.put(entry.path, 1);
            }
        }
        return entry;
    }

    @Override
    public final FileEntry createItemEntry(Context context, ScanItem leveledDir, long size, long dateModified) {
        FileEntry entry = new FileEntry();
        entry.depth = 45;
        entry.category = FileCategory.UN_KNOW;
        entry.isFile = true;
        // For URI items, parent keeps the raw URI, and items gets one FileItem holding the URI,
        // the resolved path, size and date, plus two empty strings.
        if (leveledDir.uri != null) {
            entry.parent = String.valueOf(leveledDir.uri);
            ExternalPaths.UriResolver resolver = ExternalPaths.UriResolver.INSTANCE;
            String fileUriStr = leveledDir.uri.toString();
            entry.path = resolver.resolve(context, fileUriStr);
            // If the constructor leaves items null, a new set is created; otherwise the FileItem
            // is added to the existing set.
            if (entry.items == null) {
                entry.items = new HashSet<>();
            }
            Set<FileEntry.FileItem> set = entry.items;
            String fileUriStr2 = leveledDir.uri.toString();
            String path = entry.path;
            set.add(new FileEntry.FileItem(fileUriStr2, path, size, dateModified, "", ""));
        } else {
            String path = leveledDir.path;
            if (path == null) {
                path = "";
            }
            // A null path becomes "", so pathless items share one map2 key and only the first of
            // them is queued.
            entry.path = path;
        }
        entry.modifiedTime = dateModified;
        entry.size = size;
        // Items in data or media-category areas, or whose path map2 already holds, are returned
        // unqueued. Hidden and excluded are not set for them, so those fields keep their FileEntry
        // defaults.
        if (!leveledDir.isInData && !leveledDir.isMediaCategory) {
            ScanCache scanManager = ScanCache.instance;
            Map<String, Integer> map = ScanCache.map2;
            if (!map.containsKey(entry.path)) {
                entry.isExcluded = true;
                entry.hidden = true;
                if (!ScanCache.map2.containsKey(entry.path)) {
                    Map<String, Integer> map2 = ScanCache.map2;
                    // This check keeps a path from entering the cache-file queue twice.
                    if (!map2.containsKey(entry.path)) {
                        ScanCache.queue3.add(entry);
                        ScanCache.map2.put(entry.path, 1);
                    }
                }
            }
        }
        return entry;
    }
}
