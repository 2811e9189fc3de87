package app.media.spec;

import android.database.Cursor;

import app.scan.core.FileEntry;
import app.residual.scan.ScanItem;
import app.cleaner.scan.CacheType;

/**
 * Turns a ScanItem range or the current cursor row into a FileEntry; callers in this package skip
 * a null result.
 */
public interface MediaItemReader {
    FileEntry readRange(ScanItem item, long rangeStart, long rangeEnd, CacheType type);
    FileEntry readCursor(Cursor cursor, String path, CacheType type);
}
