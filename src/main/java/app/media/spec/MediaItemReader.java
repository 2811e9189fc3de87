/*
 * Defines a reader that builds a FileEntry either from a scanned item with a start and end range
 * or from the current cursor row plus a path. The two read overloads forward their arguments
 * unchanged to readRange and readCursor, so implementers supply only those two methods.
 */
package app.media.spec;

import android.database.Cursor;

import app.scan.core.FileEntry;
import app.residual.scan.ScanItem;
import app.cleaner.scan.CacheType;

public interface MediaItemReader {
    FileEntry readRange(ScanItem item, long rangeStart, long rangeEnd, CacheType type);
    FileEntry readCursor(Cursor cursor, String path, CacheType type);

    /** The file walk and the index name both reads so. */
    default FileEntry read(ScanItem item, long rangeStart, long rangeEnd, CacheType type) {
        return readRange(item, rangeStart, rangeEnd, type);
    }

    default FileEntry read(Cursor cursor, String path, CacheType type) {
        return readCursor(cursor, path, type);
    }
}
