/*
 * Queries MediaStore's external files table for rows under the primary storage root whose file
 * name contains ".log". It keeps only paths inside the root's Android/data/ folder and reports
 * each one as a LOG entry. start runs on the caller's thread; validate sets a shared volatile flag
 * that the loop reads after each row, letting another thread end the scan early. Whenever a
 * context exists, the finish callback fires once per start, even after errors or an early stop.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.scan.core.StorageVolumes;
import app.scan5.ScanListener;
import app.clean.ScanController;
import app.clean.scan.ScanType;

/** Reports .log files under Android/data on external storage, found through MediaStore. */
public final class LogFileScanner implements ScanListener {
    public static final LogFileScanner instance = new LogFileScanner();
    public static final LogFileScanner INSTANCE = instance;
    /**
     * Shared by every caller. start clears it before querying, so a stop requested before start
     * has no effect.
     */
    public static volatile boolean stopped;

    // Signals a running scan loop to stop.
    @Override
    public void validate(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        stopped = true;
    }

    @Override
    public void start(ScanType scanType, ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = ScanController.getContext();
        if (context != null) {
            stopped = false;
            ExternalStorageItem item = StorageVolumes.finder.getPrimary(context);
            String root;
            // With no primary volume, or one with no path, root is empty: the LIKE pattern becomes
            // "%" and dataDir becomes just "Android/data/".
            if (item == null || (root = item.path) == null) {
                root = "";
            }

            String[] projection = new String[]{"_data"};
            // The nested replace/rtrim keeps only the text after the last '/'. For example,
            // ".../files/a.log.1" yields "a.log.1", which matches '%.log%'. Rows also need a MIME
            // type or a non-zero size.
            String selection = "(mime_type IS NOT NULL OR _size != 0)  AND (((_data LIKE ?)) AND ( (replace(_data, rtrim(_data, replace(_data, '/', '')), '')  LIKE '%.log%') ))";
            String[] selectionArgs = new String[]{root + "%"};
            // The parts are joined without a separator, so root is expected to end with '/'. For
            // example, "/storage/emulated/0/" gives "/storage/emulated/0/Android/data/".
            String dataDir = Intrinsics.stringPlus(root, "Android/data/");
            Cursor cursor = null;

            // Errors end the scan; the result callback still fires.
            try {
                cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // If the column is missing, path stays null and the row is skipped rather
                        // than failing.
                        int columnIndex = cursor.getColumnIndex("_data");
                        String path = null;
                        if (columnIndex >= 0) {
                            path = cursor.getString(columnIndex);
                        }

                        boolean empty = path == null || path.length() == 0;

                        // The prefix match is case-sensitive, so a path like "android/Data/" is
                        // not reported.
                        if (!empty && StringsKt.startsWith(path, dataDir, false)) {
                            FileEntry entry = AppRegistry.getFileFactory().readCursor(cursor, path, CacheType.LOG);
                            if (entry != null) {
                                // Mask 32 makes the sixth argument take its Kotlin default instead
                                // of the null that is passed.
                                ScanCallbacks.onScanning$default(callback, scanType, CacheType.LOG, entry.depth, entry.name, entry.size, null, 32, null);
                            }
                        }

                        // The stop flag is checked only after advancing, so the first row is
                        // always handled before a stop can take effect.
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    } while (!stopped);
                }
            } catch (Throwable e) {
            }

            if (cursor != null) {
                // Closing sits in its own try, so a failing close still lets the finish callback
                // run.
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }

            // Both payloads are null here because every entry was already delivered through
            // onScanning.
            callback.onScanFinished(scanType, CacheType.LOG, null, null);
        }
    }
}
