package app.scan5;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;

import app.media.spec.MediaItemReader;
import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.clean.util.CleanUtilsKt;
import app.clean.scan.ScanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the context, callback and scan type so that invoke can later run with no arguments, as it
 * does on the worker thread that AudioScanner starts.
 */
public final class AudioScanJob extends Lambda implements Function0 {
    public final Context context;
    public final ScanCallbacks callback;
    public final ScanType scanType;

    public AudioScanJob(Context context, ScanCallbacks callback, ScanType scanType) {
        super(0);
        this.context = context;
        this.callback = callback;
        this.scanType = scanType;
    }

    @Override
    public Object invoke() {
        String path;
        SystemClock.elapsedRealtime();
        ArrayList<FileEntry> entries = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The reader receives the cursor itself, so these are the only columns it can read
            // from each row.
            String[] projection = new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
            ContentResolver resolver = this.context.getContentResolver();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().build();
            Object[] sortArgs = new Object[]{"date_added"};
            // Builds "date_added DESC", so the most recently added audio comes first and the entry
            // list keeps that order.
            String sortOrder = String.format("%s DESC", Arrays.copyOf(sortArgs, sortArgs.length));
            Intrinsics.checkNotNullExpressionValue(sortOrder, "format(format, *args)");
            // With no selection, every row of the external audio table is returned; a null cursor
            // leaves the list empty but still leads to a report.
            cursor = resolver.query(uri, projection, null, null, sortOrder);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex("_data");
                    if (columnIndex >= 0) {
                        String value = cursor.getString(columnIndex);
                        // A null _data gives an empty path, as a missing column does.
                        path = value != null ? value : "";
                    } else {
                        // Unlike the download scan, an empty path is not skipped here; it is
                        // passed to the reader as it is.
                        path = "";
                    }
                    // The reader is fetched from AppRegistry again for each row.
                    MediaItemReader reader = AppRegistry.getAudioReader();
                    CacheType cacheType = CacheType.AUDIO;
                    FileEntry fileEntry = reader.readCursor(cursor, path, cacheType);
                    // A null result from the reader drops only that row, and the loop goes on.
                    if (fileEntry == null) continue;
                    entries.add(fileEntry);
                }
            }
        }
        catch (Exception exception) {
        }
        finally {
            if (cursor != null) {
                try {
                    cursor.close();
                }
                catch (Exception closeException) {}
            }
        }
        TypedScanResult result = new TypedScanResult(112);
        result.setEntries(entries);
        // The total is summed from the final list, so if the query fails part way the reported
        // size covers only the rows read before the failure.
        result.totalSize = CleanUtilsKt.sumSize(entries);
        SystemClock.elapsedRealtime();
        ScanCallbacks scanCallback = this.callback;
        ScanType scanType = this.scanType;
        CacheType cacheType = CacheType.AUDIO;
        // This is the only report, made whether the query succeeded, failed or returned nothing,
        // and it runs on the thread that called invoke.
        scanCallback.onScanFinished(scanType, cacheType, result, null);
        return Unit.INSTANCE;
    }
}
