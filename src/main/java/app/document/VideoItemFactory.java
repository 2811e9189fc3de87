/*
 * Builds FileEntry records for videos, either from a MediaStore video cursor row or from a
 * ScanItem found by a directory walk. The cursor route makes a second MediaStore query for the
 * video's thumbnail and reads the added date and duration from the row. The ScanItem route formats
 * the given time and, unless the item is flagged isInData or isMediaCategory, queues each new path
 * once into ScanCache.queue7, deduplicated through ScanCache.map4.
 */
package app.document;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.media.scan.BaseMediaScanner;
import app.residual.scan.ScanItem;
import app.scan.core.FileEntry;
import app.scan.core.ScanCache;
import app.util2.DateUtils;
import app.util2.ExternalPaths;
import app.util2.PathUtils;
import app.clean.scan.FileCategory;

public final class VideoItemFactory extends BaseMediaScanner {

    @Override
    public FileCategory getCategory() {
        return FileCategory.VIDEO;
    }

    @Override
    public FileEntry createEntry(Context context, Cursor cursor, String filePath) {
        FileEntry entry = new FileEntry();

        // video id for thumbnail lookup
        int vidIdx = cursor.getColumnIndex(MediaStore.Video.Media._ID);
        // A missing _ID column gives -1, and the thumbnail query below then selects on video id
        // -1.
        int videoId = vidIdx >= 0 ? cursor.getInt(vidIdx) : -1;

        // thumbnail path
        String[] projection = new String[]{MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
        String selection = MediaStore.Video.Thumbnails.VIDEO_ID + "=?";
        String[] selectionArgs = new String[]{String.valueOf(videoId)};

        // Without a context no query runs and thumbnailPath stays unset; a failing query is
        // swallowed the same way, and the finally block closes the cursor whether or not a row was
        // found.
        if (context != null) {
            Cursor thumbCursor = null;
            try {
                thumbCursor = context.getContentResolver().query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs,
                        null
                );
                if (thumbCursor != null && thumbCursor.moveToFirst()) {
                    int dataColumnIndex = thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA);
                    if (dataColumnIndex >= 0) {
                        entry.thumbnailPath = thumbCursor.getString(dataColumnIndex);
                    }
                }
            } catch (Exception ignored) {
                // Ignore query failures
            } finally {
                if (thumbCursor != null) {
                    try {
                        thumbCursor.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        // time: date_added is in seconds; the raw value is kept if the millisecond value lies in the future
        int dateIdx = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
        long seconds = dateIdx >= 0 ? cursor.getLong(dateIdx) : 0L;
        long date = seconds * 1000;
        long nowMillis = System.currentTimeMillis();
        // Example: a stored 1,700,000,000 becomes 1,700,000,000,000 ms and is kept; a value
        // already in milliseconds, 1,700,000,000,000, would become 1.7e15, beyond the current
        // time, so the raw value stands. A missing column gives 0.
        if (date > nowMillis) {
            date = seconds;
        }

        // duration
        int durIdx = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION);
        // A missing duration column gives 0.
        long duration = durIdx >= 0 ? cursor.getLong(durIdx) : 0L;

        entry.depth = 16;
        entry.category = FileCategory.VIDEO;
        entry.hidden = false;
        entry.excluded = false;
        String parentDir = PathUtils.PathHelper.getParentName(filePath);
        entry.parentDir = parentDir != null ? parentDir : "";
        entry.path = filePath;
        entry.scanned = true;
        // Size comes from the inherited cursorSize field rather than from the cursor row read
        // above.
        entry.size = this.cursorSize;
        entry.modifiedTime = date;
        entry.duration = duration;
        return entry;
    }

    @Override
    public FileEntry createItemEntry(Context context, ScanItem leveledDir, long size, long time) {
        FileEntry entry = new FileEntry();
        entry.depth = 16;
        entry.category = FileCategory.VIDEO;
        entry.hidden = false;
        entry.scanned = true;

        if (leveledDir.uri != null) {
            String resolvedPath = ExternalPaths.UriResolver.INSTANCE.resolve(context, leveledDir.uri.toString());
            entry.path = resolvedPath;
            entry.parent = leveledDir.uri.toString();
        } else {
            entry.path = leveledDir.path != null ? leveledDir.path : "";
        }

        entry.modifiedTime = time;
        entry.formattedDate = DateUtils.INSTANCE.format(time);
        entry.size = size;
        // Items flagged isInData or isMediaCategory are returned without being queued.
        boolean skipQueue = leveledDir.isInData || leveledDir.isMediaCategory;
        if (!skipQueue) {
            // map4 is shared with UnknownItemFactory, so only the first entry for a path, from
            // either factory, is added to queue7.
            if (!ScanCache.map4.containsKey(entry.path)) {
                ScanCache.queue7.add(entry);
                ScanCache.map4.put(entry.path, 1);
            }
        }
        return entry;
    }
}
