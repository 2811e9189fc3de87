package app.document;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import app.index.LoaderRegistry;
import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.scan.core.StorageVolumes;
import app.util2.AppEntry;
import app.util2.ExternalPaths;
import app.util2.PathUtils;
import app.clean.scan.FileCategory;

/**
 * Builds UN_KNOW entries whose display name comes from the path relative to the primary volume.
 */
public final class UnknownItemFactory extends BaseMediaScanner {

    @Override
    public FileCategory getCategory() {
        return FileCategory.UN_KNOW;
    }

    @Override
    public FileEntry fromCursor(Context context, Cursor cursor, String filePath) {
        FileEntry entry = new FileEntry();
        entry.depth = 18;
        entry.category = FileCategory.UN_KNOW;
        entry.scanned = true;

        entry.path = filePath;
        // No column is read from the cursor; time and size both come from scanner defaults.
        entry.modifiedTime = this.defaultTime;
        entry.size = this.defaultSize;
        entry.excluded = false;
        entry.hidden = false;
        entry.pinned = false;

        PathUtils.PathHelper ph = PathUtils.INSTANCE;
        ExternalStorageItem v = StorageVolumes.INSTANCE.primaryVolume(context);
        // With no primary volume, or a volume without a path, "" is passed as the base.
        String name = ph.resolveName(filePath, v != null && v.path != null ? v.path : "");
        entry.displayName = name != null ? name : "";

        return entry;
    }

    @Override
    public FileEntry fromScanItem(Context context, ScanItem leveledDir, long size, long time) {
        FileEntry entry = new FileEntry();
        entry.depth = 18;
        entry.category = FileCategory.UN_KNOW;
        entry.scanned = true;

        if (leveledDir.fileUri != null) {
            String resolvedPath = ExternalPaths.INSTANCE.resolve(context, leveledDir.fileUri.toString());
            entry.path = resolvedPath;
            entry.parent = leveledDir.fileUri.toString();
        } else {
            entry.path = leveledDir.path != null ? leveledDir.path : "";
        }

        entry.modifiedTime = time;
        entry.size = size;
        entry.excluded = false;
        entry.hidden = false;
        entry.pinned = false;

        String name;
        if (leveledDir.ucDownload) {

            // resolved once and cached for all UC browser downloads
            if (TextUtils.isEmpty(LoaderRegistry.browserPackage)) {

                String resolvedPackage = AppEntry.INSTANCE.resolvePackage(context, "com.UCMobile.intl");
                // The second package id is tried only when the first resolves to empty.
                LoaderRegistry.browserPackage = !TextUtils.isEmpty(resolvedPackage) ? resolvedPackage : AppEntry.INSTANCE.resolvePackage(context, "com.uc.browser.en");

                if (TextUtils.isEmpty(LoaderRegistry.browserPackage)) {
                    LoaderRegistry.browserPackage = PathUtils.INSTANCE.resolveName(entry.rootDir, entry.path);
                }
            }

            name = LoaderRegistry.browserPackage;
            name = name != null ? name : "";

        } else {

            PathUtils.PathHelper ph = PathUtils.INSTANCE;
            String resolvePath = entry.path;
            ExternalStorageItem externalStorageItem = StorageVolumes.INSTANCE.primaryVolume(context);
            String pathParam = externalStorageItem != null && externalStorageItem.path != null ? externalStorageItem.path : "";
            name = ph.resolveName(resolvePath, pathParam);
            name = name != null ? name : "";

        }
        entry.displayName = name != null ? name : "";

        // Unlike the video factory, there is no hidden or media-category check before queueing.
        if (!ScanCache.seenPaths.containsKey(entry.path)) {
            LoaderRegistry.unknownQueue.add(entry);
            LoaderRegistry.seenPaths.put(entry.path, 1);
        }
        return entry;
    }
}
