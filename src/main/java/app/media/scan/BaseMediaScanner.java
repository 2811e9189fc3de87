/*
 * Abstract base for scanners that turn MediaStore cursor rows or directory scan items into
 * FileEntry records of one category, then queue extra copies of those records for recent and
 * large-file views. Subclasses supply the category and build entries, through createEntry for
 * cursor rows and createItemEntry for scan items. readCursor and readRange share one pipeline:
 * drop directories, drop media at or below the size limit, build the entry, set its dirPath to the
 * primary volume root, then name it with resolveAlbum and enqueue copies. cursorSize and
 * cursorDateModified carry the current row's values from readCursor into createEntry through
 * getFileSize and getModifiedTime.
 */
package app.media.scan;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.clean.scan.FileCategory;
import app.clean.ScanController;

import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.scan.core.StorageVolumes;
import app.queue.EventQueues;
import app.cleaner.scan.CacheType;
import app.util2.PathUtils;
import app.util2.AppInfoUtils;
import app.util2.ExternalPaths;
import app.residual.scan.ScanItem;

public abstract class BaseMediaScanner implements app.media.spec.MediaItemReader {

    /**
     * Size of the cursor row being read; when a row lacks the SIZE column it keeps the previous
     * row's value, or 0 before any row.
     */
    public long cursorSize;
    /**
     * Modified time of the cursor row being read, in milliseconds once readCursor has converted
     * it; like cursorSize it carries over when the column is missing.
     */
    public long cursorDateModified;


    public abstract FileCategory getCategory();

    public final FileCategory getFileCategory() {
        return getCategory();
    }

    /**
     * readCursor sets cursorSize before calling createEntry, so an override can read the row size
     * here.
     */
    public final long getFileSize() {
        return cursorSize;
    }

    public final long getModifiedTime() {
        return cursorDateModified;
    }

    /**
     * Called by readRange with the size and time the caller passes in; a null result is tolerated,
     * since every later step there returns early on null.
     */
    public abstract FileEntry createItemEntry(Context context, ScanItem scanItem, long size, long lastModified);

    /**
     * The default yields null, so readCursor produces no entry for a row unless a subclass
     * overrides this.
     */
    public FileEntry createEntry(Context context, Cursor cursor, String filePath) {
        return null;
    }

    /**
     * A missing path, or any exception such as a null path rejected by the File constructor,
     * counts as not a directory.
     */
    public final boolean isDirectory(String path) {
        try {
            File file = new File(path);
            return file.exists() && file.isDirectory();
        } catch (Exception unused) {
            return false;
        }
    }

    // Queues a copy of entries whose size in MB reaches the configured threshold, once per path.
    public final void enqueueLarge(Context context, FileEntry entry, CacheType internalScanType) {
        FileEntry item;
        if (entry == null) {
            return;
        }
        // Integer division truncates: 5,767,168 bytes gives 5, which passes a threshold of 5 but
        // not 6.
        if ((entry.size / 1048576) < ScanController.Companion.getScanConfig().getLargeFileSize()) return;

        item = new FileEntry();
        item.hidden = false;
        item.skipped = false;
        item.path = entry.path;
        item.parent = entry.parent;
        item.volume = entry.volume;
        item.album = entry.album;
        item.title = entry.title;
        item.artist = entry.artist;
        item.genre = entry.genre;
        item.flags = entry.flags;
        item.thumbnail = entry.thumbnail;
        item.mimeType = entry.mimeType;
        item.bucket = entry.bucket;
        item.owner = entry.owner;
        item.tag = entry.tag;
        item.dimension = entry.dimension;
        item.resolved = true;
        item.size = entry.size;
        item.provider = entry.provider;
        item.modifiedTime = entry.modifiedTime;
        // Depth 13 makes resolveAlbum give the copy the generic album tag no matter where the file
        // lives.
        item.depth = 13;
        item.category = getFileCategory();
        item.dirPath = entry.dirPath;
        item.extraSize = entry.extraSize;
        resolveAlbum(context, item);
        // map7 is keyed only by path, so a path queued once for any scan type is never queued
        // again.
        if (!ScanCache.map7.containsKey(item.path)) {

            ConcurrentLinkedQueue<FileEntry> target;
            // MEDIA goes to firstQueue, FULL_SCAN to queue6, and every other type to queue3.
            switch (internalScanType) {

                case MEDIA:
                    target = EventQueues.firstQueue;
                    break;

                case FULL_SCAN:
                    target = ScanCache.queue6;
                    break;
                default:
                    target = ScanCache.queue3;
                    break;
            }

            target.add(item);
            ScanCache.map7.put(item.path, 1);
        }
    }

    // Media scan types always pass; media categories otherwise need a size above the configured limit.
    public final boolean shouldScan(long size, CacheType internalScanType) {
        boolean result = true;
        if (internalScanType != CacheType.AUDIO && internalScanType != CacheType.IMAGE && internalScanType != CacheType.VIDEO) {
            FileCategory category = getFileCategory();
            // Only these four categories face the size limit; any other category is always
            // scanned.
            if (category != FileCategory.IMAGE && category != FileCategory.VIDEO && category != FileCategory.AUDIO && category != FileCategory.DOCUMENT) {
                return true;
            }
            long sizeLimit = ScanController.Companion.getScanConfig().getInvalidMediaFileSize();

            // With a limit of 1024, a size of 1024 is rejected and 1025 accepted; the limit is
            // exclusive.
            if (size <= sizeLimit) {
                result = false;
            }
        }
        return result;
    }

    // Queues a copy of entries modified within the configured time window.
    public final void enqueueRecent(Context context, FileEntry entry, CacheType internalScanType) {
        FileEntry item;

        if (entry == null) {
            return;
        }
        long lastModified = entry.modifiedTime;

        // modifiedTime must be in milliseconds for this comparison; the window edge is inclusive,
        // so a file modified exactly the configured span ago still counts.
        if (lastModified >= System.currentTimeMillis() - ScanController.Companion.getScanConfig().getRecentFileMs()) {
            item = new FileEntry();
            item.hidden = false;
            item.skipped = false;
            item.path = entry.path;
            item.parent = entry.parent;
            item.volume = entry.volume;
            item.album = entry.album;
            item.title = entry.title;
            item.artist = entry.artist;
            item.genre = entry.genre;
            item.flags = entry.flags;
            item.thumbnail = entry.thumbnail;
            item.mimeType = entry.mimeType;
            item.bucket = entry.bucket;
            item.owner = entry.owner;
            item.tag = entry.tag;
            item.dimension = entry.dimension;
            item.resolved = true;
            item.size = entry.size;
            item.provider = entry.provider;
            item.modifiedTime = lastModified;
            // Depth 30 with category UN_KNOW means resolveAlbum names the copy with the album tag
            // only under dcim, and otherwise skips the image/video folder rules.
            item.depth = 30;
            item.category = FileCategory.UN_KNOW;
            item.dirPath = entry.dirPath;
            item.extraSize = entry.extraSize;

            resolveAlbum(context, item);
            ConcurrentLinkedQueue<FileEntry> target;
            // MEDIA goes to fifthQueue, every other type to queue5; there is no per-path check
            // here, so repeated calls queue repeated copies.
            switch (internalScanType) {

                case MEDIA:
                    target = EventQueues.fifthQueue;
                    break;

                case FULL_SCAN:
                    target = ScanCache.queue5;
                    break;

                default:
                    target = ScanCache.queue5;
                    break;
            }

            target.add(item);
        }
    }

    @Override
    public FileEntry readCursor(Cursor cursor, String filePath, CacheType internalScanType) {
        FileEntry entry;

        Context appContext = ScanController.getContext();
        // The EMPTY_FILE category is exempt, so its scanner can still receive directories.
        if (getFileCategory() != FileCategory.EMPTY_FILE && isDirectory(filePath)) {
            return null;
        }

        // getColumnIndex returns -1 for a missing column, which is why each read is guarded.
        int sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
        if (sizeIndex >= 0) {
            cursorSize = cursor.getLong(sizeIndex);
        }

        if (!shouldScan(cursorSize, internalScanType)) {
            return null;
        }

        int mimeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
        if (mimeIndex >= 0) {
            cursor.getString(mimeIndex);
        }

        int modifiedIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
        if (modifiedIndex >= 0) {
            cursorDateModified = cursor.getLong(modifiedIndex);
        }

        // Values in seconds are converted to milliseconds.
        if (cursorDateModified * 1000 <= System.currentTimeMillis()) {
            // Seconds times 1000 stays at or before now and is converted; a value already in
            // milliseconds times 1000 lands far in the future and is left alone.
            cursorDateModified *= 1000;
        }
        entry = createEntry(appContext, cursor, filePath);
        if (entry != null) {
            ExternalStorageItem storage = StorageVolumes.finder.getPrimary(appContext);
            // resolveAlbum uses the length of dirPath as the offset of the first folder below the
            // root; with no primary volume the empty string makes that offset 0.
            entry.dirPath = storage != null && storage.rootPath != null ? storage.rootPath : "";
        }

        // Depth 47 entries skip naming and both queues; a null entry passes through, and each
        // helper returns on null.
        if (entry == null || entry.depth != 47) {
            resolveAlbum(appContext, entry);
            enqueueRecent(appContext, entry, internalScanType);
            enqueueLarge(appContext, entry, internalScanType);
        }

        return entry;
    }

    @Override
    public FileEntry readRange(ScanItem leveledDir, long size, long lastModified, CacheType internalScanType) {
        String filePath = null;

        Context appContext = ScanController.getContext();

        // A URI, when present, takes priority over the stored path and is turned into a file path
        // by the resolver.
        Uri uri = (leveledDir).uri;
        if (uri != null) {
                ExternalPaths.UriResolver uriResolver = ExternalPaths.UriResolver.INSTANCE;

                String uriString = uri.toString();
                filePath = uriResolver.resolve(appContext, uriString);
        } else {
            filePath = leveledDir.path;
        }

        if (getFileCategory() != FileCategory.EMPTY_FILE && isDirectory(filePath)) {
            return null;
        }

        if (!shouldScan(size, internalScanType)) {
            return null;
        }

        FileEntry entry = createItemEntry(appContext, leveledDir, size, lastModified);
        if (entry != null) {
            ExternalStorageItem storage = StorageVolumes.finder.getPrimary(appContext);
            entry.dirPath = storage != null && storage.rootPath != null ? storage.rootPath : "";
        }

        // Depth 20 skips naming and the recent queue but still reaches enqueueLarge below; depth
        // 47 skips all three.
        if (entry == null || entry.depth != 20) {
            if (entry == null || entry.depth != 47) {
                resolveAlbum(appContext, entry);
                enqueueRecent(appContext, entry, internalScanType);
            }
        }

        if (entry == null) {
            enqueueLarge(appContext, (FileEntry) null, internalScanType);
        } else if (entry.depth != 47) {
            enqueueLarge(appContext, entry, internalScanType);
        }

        return entry;
    }

    public final void resolveAlbum(Context context, FileEntry entry) {
        String albumName_tag;
        String appName;

        if (entry == null) {
            return;
        }

        // Locale.US keeps lowercasing free of locale-specific letter mappings.
        String pathLower = entry.path.toLowerCase(Locale.US);

        // With dirPath "/storage/emulated/0/" (length 20) and path
        // "/storage/emulated/0/DCIM/Camera/a.jpg", the check below finds "dcim" at offset 20.
        int pathPrefixLength = entry.dirPath.length();

        boolean startsWithDcim = pathLower.regionMatches(true, pathPrefixLength, "dcim", 0, "dcim".length());
        // Recent copies under dcim and every large-file copy get the same generic album tag.
        if ((startsWithDcim && entry.depth == 30) || entry.depth == 13) {
            entry.displayName = "str_res_alis_album";
            return;
        }

        if (entry.category == FileCategory.VIDEO || entry.category == FileCategory.IMAGE) {
            // Skip past the "dcim/" or "pictures/" folder below the volume root.
            if (startsWithDcim) {
                // The extra character skips the separator: in the example 20 + 5 = 25 points at
                // "camera/a.jpg".
                pathPrefixLength += 5;
            } else if (pathLower.regionMatches(true, pathPrefixLength, "pictures", 0, "pictures".length())) {
                pathPrefixLength += 9;
            } else {
                // Zero means neither folder matched, so naming falls through to the app and
                // storage rules below.
                pathPrefixLength = 0;
            }

            if (pathPrefixLength > 0) {
                if (pathLower.startsWith("camera", pathPrefixLength)) {
                    // The choice follows this scanner's category, not the entry's, so a video
                    // entry read by an image scanner gets the image tag.
                    if (getFileCategory() == FileCategory.IMAGE) {
                        albumName_tag = "str_res_alis_camera_image";
                    } else {
                        albumName_tag = "str_res_alis_camera_video";
                    }
                } else if (pathLower.startsWith("screenshots", pathPrefixLength)) {
                    albumName_tag = "str_res_alis_screenshots";
                } else {
                    // Other folders take the parent folder name from the lowercased path, so such
                    // display names are lowercase.
                    albumName_tag = PathUtils.PathHelper.getParentName(pathLower);
                    entry.displayName = albumName_tag != null ? albumName_tag : "";
                    return;
                }
                entry.displayName = albumName_tag;
                return;
            }
        }

        // A non-empty result is treated as a package or folder: it is looked up as an app label
        // and kept in rootPath; otherwise a storage-based name is used.
        String packageOrFolder = PathUtils.PathHelper.getAndroidDataSubPath(entry.dirPath, pathLower);
        if (packageOrFolder == null || packageOrFolder.length() == 0) {
            String resolvedAlbumName = PathUtils.PathHelper.getStorageName(entry.dirPath, pathLower);
            entry.displayName = resolvedAlbumName != null ? resolvedAlbumName : "";
        } else {
            appName = AppInfoUtils.appInfo.getAppLabel(context, packageOrFolder);
            entry.displayName = appName != null ? appName : "";
            entry.rootPath = packageOrFolder;
        }

        // Audio entries whose display name exactly matches this fixed folder name get a resource
        // tag in place of the raw name.
        if (entry.category == FileCategory.AUDIO && "qqmusic".equals(entry.displayName)) {
            entry.displayName = "str_res_alis_qq_music";
        }
    }
}
