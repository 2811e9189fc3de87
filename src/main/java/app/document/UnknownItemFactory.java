/*
 * Builds FileEntry records for files of the UN_KNOW category, either from a media cursor row or
 * from a ScanItem found by a directory walk. Both routes set the same fixed flags and derive a
 * display name from the file's place under the primary storage volume. The ScanItem route can
 * instead use a single app label cached in ScanCache, and it queues each new path once into
 * ScanCache.queue11, with ScanCache.map4 as the seen-set.
 */
package app.document;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.scan.core.StorageVolumes;
import app.util2.AppInfoUtils;
import app.util2.ExternalPaths;
import app.util2.PathUtils;
import app.clean.scan.FileCategory;

public final class UnknownItemFactory extends BaseMediaScanner {

    @Override
    public FileCategory getCategory() {
        return FileCategory.UN_KNOW;
    }

    @Override
    public FileEntry createEntry(Context context, Cursor cursor, String filePath) {
        FileEntry entry = new FileEntry();
        entry.depth = 18;
        entry.category = FileCategory.UN_KNOW;
        entry.scanned = true;

        entry.path = filePath;
        // Time and size come from the inherited cursorDateModified and cursorSize fields; the
        // cursor argument itself is never read in this method.
        entry.modifiedTime = this.cursorDateModified;
        entry.size = this.cursorSize;
        entry.excluded = false;
        entry.hidden = false;
        entry.locked = false;

        PathUtils.PathHelper ph = PathUtils.PathHelper;
        ExternalStorageItem v = StorageVolumes.finder.getPrimary(context);
        // With no primary volume, or a volume without a path, an empty root is passed, and a null
        // result becomes an empty name.
        String name = ph.getStorageName(v != null && v.path != null ? v.path : "", filePath);
        entry.displayName = name != null ? name : "";

        return entry;
    }

    @Override
    public FileEntry createItemEntry(Context context, ScanItem leveledDir, long size, long time) {
        FileEntry entry = new FileEntry();
        entry.depth = 18;
        entry.category = FileCategory.UN_KNOW;
        entry.scanned = true;

        // A URI-backed item keeps the URI string in parent and stores the path the resolver
        // derives from it; otherwise the plain path is used, or an empty string if it is null.
        if (leveledDir.uri != null) {
            String resolvedPath = ExternalPaths.UriResolver.INSTANCE.resolve(context, leveledDir.uri.toString());
            entry.path = resolvedPath;
            entry.parent = leveledDir.uri.toString();
        } else {
            entry.path = leveledDir.path != null ? leveledDir.path : "";
        }

        entry.modifiedTime = time;
        entry.size = size;
        entry.excluded = false;
        entry.hidden = false;
        entry.locked = false;

        String name;
        if (leveledDir.isUcDownload) {

            // resolved once and cached for all UC browser downloads
            if (TextUtils.isEmpty(ScanCache.browserPackage)) {

                String resolvedPackage = AppInfoUtils.appInfo.getAppLabel(context, "com.UCMobile.intl");
                ScanCache.browserPackage = !TextUtils.isEmpty(resolvedPackage) ? resolvedPackage : AppInfoUtils.appInfo.getAppLabel(context, "com.uc.browser.en");

                if (TextUtils.isEmpty(ScanCache.browserPackage)) {
                    ScanCache.browserPackage = PathUtils.PathHelper.getParentName(entry.path);
                }
            }

            name = ScanCache.browserPackage;
            name = name != null ? name : "";

        } else {

            PathUtils.PathHelper ph = PathUtils.PathHelper;
            String resolvePath = entry.path;
            ExternalStorageItem externalStorageItem = StorageVolumes.finder.getPrimary(context);
            String pathParam = externalStorageItem != null && externalStorageItem.path != null ? externalStorageItem.path : "";
            name = ph.getStorageName(pathParam, resolvePath);
            name = name != null ? name : "";

        }
        entry.displayName = name != null ? name : "";

        // map4 is the same map VideoItemFactory checks, so a path already queued by either factory
        // is not queued again, though the entry is still returned.
        if (!ScanCache.map4.containsKey(entry.path)) {
            ScanCache.queue11.add(entry);
            ScanCache.map4.put(entry.path, 1);
        }
        return entry;
    }
}
