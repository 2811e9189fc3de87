/*
 * Collects the files in the public Downloads area from MediaStore and reports them, with their
 * summed size, to the callback under CacheType.DOWNLOAD. Below API 29 it queries the external
 * files table filtered by a path prefix; from API 29 it queries the Downloads table. In both cases
 * rows come newest-added first. A row is skipped when its path is empty or the reader returns
 * null. Any exception stops the loop silently, and the rows read so far are still reported after
 * the cursor is closed.
 */
package app.scan5;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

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
 * Holds the context, callback and scan type for a no-argument invoke, which DownloadScanner runs
 * on its own thread.
 */
public final class BatchPayloadBuilder extends Lambda implements Function0 {
    public final Context context;
    public final ScanCallbacks callback;
    public final ScanType scanType;

    public BatchPayloadBuilder(Context context, ScanCallbacks callback, ScanType scanType) {
        super(0);
        this.context = context;
        this.callback = callback;
        this.scanType = scanType;
    }

    @Override
    public Object invoke() {
        String path;
        ArrayList<FileEntry> entries = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri uri;
            String uriMessage;
            String[] projection = new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
            String selection = null;
            String[] selectionArgs = null;
            // MediaStore.Downloads exists only from API 29; older releases query the external
            // files table for rows under the public Downloads directory instead.
            if (Build.VERSION.SDK_INT < 29) {
                uri = MediaStore.Files.getContentUri("external");
                selection = "_data LIKE ?";
                // For a Downloads directory D the argument is D + "/%", so files in subdirectories
                // of D match as well, but a row for D itself does not.
                selectionArgs = new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/%"};
                // This string is only the message for the null check below; it has no effect on
                // the query.
                uriMessage = "{\n                    Ur\u2026LOADS))\n                }";
            } else {
                // The Downloads table already limits rows to downloads, so selection and its
                // arguments stay null.
                uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI.buildUpon().build();
                uriMessage = "{\n                    Me\u2026build()\n                }";
            }
            // A null URI throws here, and the catch below turns that into a report with an empty
            // list.
            Intrinsics.checkNotNullExpressionValue(uri, uriMessage);
            ContentResolver resolver = this.context.getContentResolver();
            Object[] sortArgs = new Object[]{"date_added"};
            // Sorts as "date_added DESC", so the entries are newest-added first.
            String sortOrder = String.format("%s DESC", Arrays.copyOf(sortArgs, sortArgs.length));
            Intrinsics.checkNotNullExpressionValue(sortOrder, "format(format, *args)");
            cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex("_data");
                    if (columnIndex >= 0) {
                        String value = cursor.getString(columnIndex);
                        // A null _data gives an empty path, which is skipped below.
                        path = value != null ? value : "";
                    } else {
                        path = "";
                    }
                    // Rows with a null or missing _data column are dropped before the reader sees
                    // them.
                    if (TextUtils.isEmpty(path)) continue;
                    // The reader is taken from AppRegistry's holder on every row and cast to
                    // MediaItemReader.
                    MediaItemReader mediaItemReader = (MediaItemReader) AppRegistry.readerHolder.getValue();
                    CacheType cacheType = CacheType.DOWNLOAD;
                    FileEntry fileEntry = mediaItemReader.readCursor(cursor, path, cacheType);
                    // A null reader result drops just that row.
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
        TypedScanResult result = new TypedScanResult(113);
        result.setEntries(entries);
        // The total is computed from the final list, so after a failure part way it covers only
        // the rows already collected.
        result.totalSize = CleanUtilsKt.sumSize(entries);
        SystemClock.elapsedRealtime();
        ScanCallbacks scanCallback = this.callback;
        ScanType scanType = this.scanType;
        CacheType cacheType = CacheType.DOWNLOAD;
        // This is the only report, sent once whatever happened to the query, on the thread that
        // called invoke.
        scanCallback.onScanFinished(scanType, cacheType, result, null);
        return Unit.INSTANCE;
    }
}
