package app.document;

import android.content.Context;
import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.index.LoaderRegistry;
import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.util2.ExternalPaths;
import app.clean.scan.FileCategory;

public final class UnknownScanner extends BaseMediaScanner {
    /**
     * Entries built below carry UN_KNOW, not the TEMP value reported here.
     */
    @Override
    public FileCategory getCategory() {
        return FileCategory.TEMP;
    }

    @Override
    public final FileEntry createEntry(Context context, Cursor cursor, String filePath) {
        // Every row maps to a hidden, excluded entry with the default time and size. The cursor is
        // not read.
        FileEntry entry = new FileEntry();
        entry.depth = 45;
        entry.category = FileCategory.UN_KNOW;
        entry.isFile = true;
        entry.isHidden = true;
        entry.isExcluded = true;
        entry.dateModified = DEFAULT_TIME;
        entry.path = filePath;
        entry.size = DEFAULT_SIZE;
        ScanCache scanManager = ScanCache.INSTANCE;
        Map<String, Integer> map = ScanCache.pathCounts;
        // An entry goes to queueS only when its path is absent from both the ScanCache and
        // LoaderRegistry counts, so repeated calls queue it once. It is returned either way.
        if (!map.containsKey(filePath)) {
            LoaderRegistry registry = LoaderRegistry.INSTANCE;
            Map<String, Integer> map2 = LoaderRegistry.pathCounts;
            if (!map2.containsKey(entry.path)) {
                LoaderRegistry registry2 = LoaderRegistry.INSTANCE;
                LoaderRegistry.queueS.add(entry);
                LoaderRegistry registry3 = LoaderRegistry.INSTANCE;
                LoaderRegistry.pathCounts.put(entry.path, 1);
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
        // For URI items, parent keeps the raw URI, and children gets one FileItem holding the URI,
        // the resolved path, size and date, plus two empty strings.
        if (leveledDir.fileUri != null) {
            entry.parent = String.valueOf(leveledDir.fileUri);
            ExternalPaths.UriResolver resolver = ExternalPaths.INSTANCE;
            String fileUriStr = leveledDir.fileUri.toString();
            entry.path = resolver.resolve(context, fileUriStr);
            if (entry.children == null) {
                entry.children = new HashSet();
            }
            Set<FileEntry.FileItem> set = entry.children;
            String fileUriStr2 = leveledDir.fileUri.toString();
            String path = entry.path;
            set.add(new FileEntry.FileItem(fileUriStr2, path, size, dateModified, "", ""));
        } else {
            String path = leveledDir.path;
            if (path == null) {
                path = "";
            }
            entry.path = path;
        }
        entry.dateModified = dateModified;
        entry.size = size;
        // isExcluded and isHidden are set only for visible, non-media items whose path ScanCache
        // has not seen. Other items keep the FileEntry defaults.
        if (!leveledDir.isHidden && !leveledDir.isMediaCategory) {
            ScanCache scanManager = ScanCache.INSTANCE;
            Map<String, Integer> map = ScanCache.pathCounts;
            if (!map.containsKey(entry.path)) {
                entry.isExcluded = true;
                entry.isHidden = true;
                if (!ScanCache.pathCounts.containsKey(entry.path)) {
                    LoaderRegistry registry = LoaderRegistry.INSTANCE;
                    Map<String, Integer> map2 = LoaderRegistry.pathCounts;
                    // This check keeps a path from entering queueS twice.
                    if (!map2.containsKey(entry.path)) {
                        LoaderRegistry registry2 = LoaderRegistry.INSTANCE;
                        LoaderRegistry.queueS.add(entry);
                        LoaderRegistry registry3 = LoaderRegistry.INSTANCE;
                        LoaderRegistry.pathCounts.put(entry.path, 1);
                    }
                }
            }
        }
        // This method never returns null, whatever the item flags or size.
        return entry;
    }
}
