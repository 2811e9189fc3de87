/*
 * Rebuilds the image list on the scan-image thread when none is cached: invoke queries MediaStore
 * for external images, newest first, and turns each row with a valid path into a reported
 * FileEntry. It then reports the cached 134 and 135 results it was given, or starts a thread for
 * each missing one. Finally it runs scanSimilarGroups on the current thread. Both threads and
 * scanSimilarGroups receive the same list object.
 */
package app.scan5;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;

import app.clean.scan.ScanType;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageScanTask extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    /**
     * Cached result for key 134, or null when that scan must run.
     */
    public final TypedScanResult similarResult;
    public final ScanCallbacks callback;
    public final ScanType scanType;
    /**
     * Cached result for key 135, or null when that scan must run.
     */
    public final TypedScanResult dimensionResult;

    public ImageScanTask(Context context, TypedScanResult typedScanResult, ScanCallbacks scanCallbacks, ScanType scanType, TypedScanResult typedScanResult2) {
        super(0);
        this.context = context;
        this.similarResult = typedScanResult;
        this.callback = scanCallbacks;
        this.scanType = scanType;
        this.dimensionResult = typedScanResult2;
    }

    // Lists the device's images, newest first, and reports every usable file.
    @Override
    public Unit invoke() {
        FileEntry fe;
        ArrayList<FileEntry> res = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified", "date_added"};
            ContentResolver resolver = this.context.getContentResolver();
            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // No selection is passed, so every row the provider returns is read; the sort string
            // formats to date_added DESC.
            cursor = resolver.query(baseUri.buildUpon().build(), projection, null, null, String.format("%s DESC", Arrays.copyOf(new Object[]{"date_added"}, 1)));
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // getColumnIndex gives -1 when _data is missing, which leaves filePath empty
                    // and the row rejected.
                    int dateIndex = cursor.getColumnIndex("_data");
                    String filePath = "";
                    if (dateIndex >= 0) {
                        String string = cursor.getString(dateIndex);
                        // A null path leaves the path empty, so isValidPath rejects the row.
                        if (string != null) {
                            filePath = string;
                        }
                    }
                    // Rows for which the session manager returns null are skipped. For the other
                    // rows, onScanning$default with mask 32 lets the sixth argument take its
                    // default.
                    if (ImageScanner.INSTANCE.isValidPath(filePath) && (fe = AppRegistry.getSessionManager().read(cursor, filePath, app.cleaner.scan.CacheType.IMAGE)) != null) {
                        res.add(fe);
                        ScanCallbacks.onScanning$default(this.callback, this.scanType, app.cleaner.scan.CacheType.IMAGE, fe.depth, fe.name, fe.size, null, 32, null);
                    }
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignore) {
                    // close failures are ignored
                }
            }
        } catch (Exception ignore2) {
            // A failing query or row read ends the loop early; the cursor is closed and the
            // follow-up scans still run on the rows collected so far.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignore3) {
                    // close failures are ignored
                }
            }
        } catch (Throwable th) {
            // Any other Throwable closes the cursor and is rethrown, so no follow-up scan starts.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignore4) {
                    // close failures are ignored
                }
            }
            throw th;
        }
        if (this.similarResult == null) {
            // Starts a non-daemon thread named scan-similar-image at once; priority -1 leaves the
            // default priority.
            ThreadsKt.thread(true, false, null, "scan-similar-image", -1, new SimilarScanTask(this.scanType, res, this.callback));
        } else {
            this.callback.onScanFinished(this.scanType, app.cleaner.scan.CacheType.IMAGE, this.similarResult, null);
        }

        if (this.dimensionResult == null) {
            ThreadsKt.thread(true, false, null, "scan-dim-image", -1, new DimensionScanTask(this.scanType, res, this.callback));
        } else {
            this.callback.onScanFinished(this.scanType, app.cleaner.scan.CacheType.IMAGE, this.dimensionResult, null);
        }

        // Runs after both threads are started, so the 133 scan overlaps the other two.
        ImageScanner.INSTANCE.scanSimilarGroups(this.scanType, res, this.callback);
        return Unit.INSTANCE;
    }
}
