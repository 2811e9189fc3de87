/*
 * Builds FileEntry records in the UN_KNOW category, with the same fixed depth from both factories.
 * createEntry starts from a cursor row, reading size and modified time from the inherited
 * cursorSize and cursorDateModified fields and adding a formatted dateText. createItemEntry starts
 * from a ScanItem with explicit size and time. Both end the same way: they look up the primary
 * storage volume and store in uri the result of getStorageName, given that volume's path and the
 * entry's path. Only createEntry fills dateText, and only createItemEntry can set parent.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;

import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.scan.core.StorageVolumes;
import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.util2.DateUtils;
import app.util2.ExternalPaths;
import app.util2.PathUtils;
import app.clean.scan.FileCategory;

public final class CacheStore extends BaseMediaScanner {
    @Override
    public FileCategory getCategory() {
        return FileCategory.UN_KNOW;
    }

    @Override
    public FileEntry createEntry(Context context, Cursor cursor, String filePath) {
        FileEntry item = new FileEntry();
        item.depth = 19;
        item.category = getCategory();
        item.hidden = false;
        item.excluded = false;
        item.path = filePath;
        item.valid = true;
        item.size = this.cursorSize;
        item.modifiedTime = this.cursorDateModified;
        // item.modifiedTime must be set before this line, since the date is formatted from it.
        item.dateText = DateUtils.INSTANCE.format(item.modifiedTime);

        PathUtils.PathHelper helper = PathUtils.PathHelper;
        String path = item.path;
        // The primary volume is looked up again for each entry; a missing volume or a null volume
        // path becomes an empty base string rather than null.
        ExternalStorageItem externalStorageItem = StorageVolumes.finder.getPrimary(context);
        String pathString;
        if (externalStorageItem == null || (pathString = externalStorageItem.path) == null) {
            pathString = "";
        }

        String uri = helper.getStorageName(pathString, path);
        // A null result is stored as an empty string, so uri is never null on entries built by
        // this method.
        if (uri == null) {
            uri = "";
        }

        item.uri = uri;
        return item;
    }

    @Override
    public FileEntry createItemEntry(Context context, ScanItem leveledDir, long size, long time) {
        FileEntry item = new FileEntry();
        item.depth = 19;
        item.category = getCategory();
        item.valid = true;
        item.excluded = false;
        item.hidden = false;
        // path comes from the resolved URI, with the raw URI kept in parent; otherwise from
        // path, or "" when null.
        if (leveledDir.uri != null) {
            item.path = ExternalPaths.UriResolver.INSTANCE.resolve(context, leveledDir.uri.toString());
            String temp = leveledDir.uri.toString();
            item.parent = temp;
        } else {
            item.path = leveledDir.path != null ? leveledDir.path : "";
        }
        // Size and time here are the caller's arguments, not the inherited cursor fields that
        // createEntry uses.
        item.modifiedTime = time;
        item.size = size;
        PathUtils.PathHelper helper = PathUtils.PathHelper;
        String path = item.path;
        // This is the same volume lookup and null handling as in createEntry, so entries from
        // either factory get their uri the same way.
        ExternalStorageItem externalStorageItem = StorageVolumes.finder.getPrimary(context);
        String pathString;
        if (externalStorageItem == null || (pathString = externalStorageItem.path) == null) {
            pathString = "";
        }

        String uri = helper.getStorageName(pathString, path);
        if (uri == null) {
            uri = "";
        }

        item.uri = uri;
        return item;
    }
}
