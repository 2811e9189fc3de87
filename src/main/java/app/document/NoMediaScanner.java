/*
 * Reports empty folders and zero-size files found by a directory walk as hidden, excluded
 * EMPTY_FILE entries of size 0. createItemEntry first rejects items by their walk flags, then by
 * the last segment of the resolved path. It queues accepted entries in ScanCache.queue10 and uses
 * the shared map2 so that each path is queued once.
 */
package app.document;

import android.content.Context;

import java.util.Map;

import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.util2.ExternalPaths;
import app.util2.PathUtils;
import app.clean.scan.FileCategory;
import kotlin.text.StringsKt;

public final class NoMediaScanner extends BaseMediaScanner {
    @Override
    public FileCategory getCategory() {
        return FileCategory.EMPTY_FILE;
    }

    @Override
    public final FileEntry createItemEntry(Context context, ScanItem leveledDir, long size, long dateModified) {
        // An item passes only when it is done and is either empty or of size 0 or less. An empty
        // item must also lie in none of the dirs flagged isAndroidDir, isDataDir, isInData,
        // isObbDir or isUcDownload. For example, a done, non-empty item of size 0 passes as a
        // file, while one of size 4096 is dropped.
        if ((size > 0 && (!leveledDir.isDone || !leveledDir.isEmpty)) || !leveledDir.isDone || (leveledDir.isEmpty && (leveledDir.isAndroidDir || leveledDir.isDataDir || leveledDir.isInData || leveledDir.isObbDir || leveledDir.isUcDownload))) {
            return null;
        }

        FileEntry entry = new FileEntry();
        entry.depth = 10;
        entry.category = FileCategory.EMPTY_FILE;
        entry.isFile = !leveledDir.isEmpty;
        if (leveledDir.uri != null) {
            ExternalPaths.UriResolver resolver = ExternalPaths.UriResolver.INSTANCE;
            String fileUriStr = leveledDir.uri.toString();
            entry.path = resolver.resolve(context, fileUriStr);
            entry.parent = leveledDir.uri.toString();
        } else {
            String path = leveledDir.path;
            if (path == null) {
                path = "";
            }
            entry.path = path;
        }
        String pathName = PathUtils.PathHelper.getLastSegment(entry.path);
        String checkName = "";
        if (pathName != null) {
            checkName = pathName;
        }
        if (StringsKt.endsWith(checkName, ".nomedia", false)) {
            return null;
        }

        // Any name starting with a dot is dropped, so hidden files and folders never become
        // entries here.
        if (StringsKt.startsWith(checkName, ".", false)) {
            return null;
        }

        entry.key = entry.path;
        entry.modifiedTime = dateModified;
        entry.size = 0;
        entry.hidden = true;
        entry.isExcluded = true;
        ScanCache scanManager = ScanCache.instance;
        Map<String, Integer> map = ScanCache.map2;
        if (!map.containsKey(entry.path)) {
            ScanCache.queue10.add(entry);
            ScanCache.map2.put(entry.path, 1);
        }

        return entry;

    }
}
