/*
 * Background job started by MediaScanner.start. It pages through external media-store files whose
 * media type is image, video or audio, 5000 rows at a time, and hands each row to processCursor. A
 * null cursor, an empty page, an exception, a stop request or the page cap each send one MEDIA
 * completion to the forwarder. After the loop it starts the sdcard scanner with the same
 * forwarder. If another pass is running when the job begins, it queues the caller and returns
 * without paging or starting the sdcard scanner.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.scan5.ScanListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.clean.scan.ScanType;

/* Pages through the media store's images, videos and audio files, then hands over to the sdcard scanner. */
public final class SdcardScanTask extends Lambda<Unit> implements Function0<Unit> {
    public final Context ctx;
    public final ScanType scanType;
    /**
     * Its delegate is the caller that joinRunning queues, so a waiting caller gets its answer
     * directly.
     */
    public final ForwardingScanCallback reporter;

    public SdcardScanTask(Context ctx,
                          ScanType scanType,
                          ForwardingScanCallback reporter) {
        super(0);
        this.ctx = ctx;
        this.scanType = scanType;
        this.reporter = reporter;
    }

    @Override
    public Unit invoke() {
        // Passing true claims the running flag when it is free. start only checked the flag
        // without claiming it, so the check is repeated here on the worker thread.
        if (MediaScanner.joinRunning(scanType, reporter.delegate, true)) return Unit.INSTANCE;

        String[] PROJ = new String[] {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DURATION
        };

        Uri FILES_URI = MediaStore.Files.getContentUri("external");

        int rowsSeen = 0;
        int pages = 0;
        while (true) {
            Cursor cursor = null;

            try {
                try {
                    // The numeric MEDIA_TYPE constants are passed as strings to fill the three
                    // placeholders of the selection.
                    String[] args = new String[]{
                            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "",
                            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + "",
                            MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO + ""
                    };

                    // From Android R, query takes the selection, offset and limit as Bundle
                    // arguments. Older versions append "limit 5000 offset N" to the sort-order
                    // string instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Bundle q = new Bundle();
                        q.putString(
                                "android:query-arg-sql-selection",
                                MediaStore.Files.FileColumns.MEDIA_TYPE + " =? or " +
                                        MediaStore.Files.FileColumns.MEDIA_TYPE + " =? or " +
                                        MediaStore.Files.FileColumns.MEDIA_TYPE + " =?"
                        );
                        q.putStringArray("android:query-arg-sql-selection-args", args);
                        // The offset is the count of rows already read. For example, after two
                        // full pages it is 10000, so the third page starts at row 10000.
                        q.putInt("android:query-arg-offset", rowsSeen);
                        q.putInt("android:query-arg-limit", 5000);
                        cursor = ctx.getContentResolver().query(FILES_URI, PROJ, q, null);
                    } else {
                        cursor = ctx.getContentResolver().query(
                                FILES_URI,
                                PROJ,
                                MediaStore.Files.FileColumns.MEDIA_TYPE + " =? or " + MediaStore.Files.FileColumns.MEDIA_TYPE + " =? or " + MediaStore.Files.FileColumns.MEDIA_TYPE + " =?",
                                args,
                                MediaStore.Files.FileColumns._ID + " limit 5000 offset " + rowsSeen
                        );
                    }

                    if (cursor == null) {
                        reporter.onComplete(scanType, CacheType.MEDIA, null, null);
                        break;
                    }

                    int total = cursor.getCount();
                    if (!cursor.moveToFirst() || total <= 0) {
                        // No more rows: the media part of the scan is done.
                        reporter.onComplete(scanType, CacheType.MEDIA, null, null);
                        break;
                    }

                    // rowsSeen grows by the rows actually returned, so a short page moves the
                    // offset only that far. The next query then comes back empty and ends the
                    // loop.
                    rowsSeen += total;
                    pages++;
                    do {
                        MediaScanner.INSTANCE.processCursor(cursor, scanType, reporter);
                    } while (cursor.moveToNext() && !MediaScanner.stopRequested);
                    if (MediaScanner.stopRequested) {
                        reporter.onComplete(scanType, CacheType.MEDIA, null, null);
                        break;
                    }

                } catch (Exception e) {
                    // Any failure counts as the end of the media part. It is reported as a
                    // completion and not retried.
                    reporter.onComplete(scanType, CacheType.MEDIA, null, null);
                    break;
                }
            }
            finally {
                // Runs on every break and on normal page ends, so each cursor is closed before the
                // next query.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            // Caps the loop at 5000 pages, that is 5000 × 5000 = 25,000,000 rows.
            if (pages >= 5000) {
                reporter.onComplete(scanType, CacheType.MEDIA, null, null);
                break;
            }
        }
        // Every break above has already sent the MEDIA completion, which drained the queues and
        // cleared running, before the sdcard scanner starts with the same forwarder.
        ScanListener sdcardApi = (ScanListener) AppRegistry.sdcardScanner.getValue();

        sdcardApi.start(scanType, reporter);

        return Unit.INSTANCE;
    }
}
