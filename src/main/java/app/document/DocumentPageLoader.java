/*
 * Builds document FileEntry objects either from a media cursor row or from a ScanItem. Both
 * builders give visible, unlocked, unhidden entries with a formatted date, and the ScanItem path
 * also registers new paths in ScanCache's queue.
 */
package app.document;

import android.content.Context;
import android.database.Cursor;

import app.clean.scan.FileCategory;
import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.util2.DateUtils;
import app.util2.ExternalPaths;

/** 构建文档类别的 {@link FileEntry}。 */
public final class DocumentPageLoader extends BaseMediaScanner {

    @Override
    public FileCategory getCategory() {
        return FileCategory.DOCUMENT;
    }

    @Override
    public FileEntry createEntry(Context ctx, Cursor cursor, String path) {
        FileEntry pg = new FileEntry();
        pg.depth = 22;
        pg.category = FileCategory.DOCUMENT;
        pg.visible = true;
        pg.path = path;
        pg.modifiedTime = cursorDateModified;
        pg.size = cursorSize;
        pg.hidden = false;
        pg.locked = false;
        pg.dateText = DateUtils.formatter.format(pg.modifiedTime);
        return pg;
    }

    @Override
    public FileEntry createItemEntry(Context ctx, ScanItem item, long size, long timeMillis) {
        FileEntry pg = new FileEntry();
        pg.depth = 22;
        pg.category = FileCategory.DOCUMENT;
        pg.visible = true;
        // With a uri, path is the resolved location and parent keeps the uri string; otherwise
        // path is item.path, or an empty string when that is null.
        if (item.uri != null) {
            pg.path = ExternalPaths.UriResolver.INSTANCE.resolve(ctx, item.uri.toString());
            pg.parent = item.uri.toString();
        } else {
            pg.path = item.path == null ? "" : item.path;
        }
        pg.modifiedTime = timeMillis;
        pg.size = size;
        pg.hidden = false;
        pg.locked = false;
        pg.dateText = DateUtils.formatter.format(pg.modifiedTime);
        // Items flagged isInData or isMediaCategory are returned without being queued.
        boolean skip = item.isInData || item.isMediaCategory;
        // 尚未记录的路径登记到待加载队列
        if (!skip && !ScanCache.map4.containsKey(pg.path)) {
            ScanCache.queue14.add(pg);
            ScanCache.map4.put(pg.path, 1);
        }
        return pg;
    }
}
