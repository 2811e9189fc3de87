/*
 * Body of the background scan for extra junk, run as a no-argument Kotlin function. It queries
 * MediaStore image thumbnail rows and keeps the files that exist and whose lowercased path
 * contains "/dcim/.thumbnails". All of them go into a single checked FileEntry, and each non-empty
 * path is reported as progress. The result, keyed 104, holds that entry only when its size is
 * positive. onScanFinished is called at the end, including when no volume is mounted or the query
 * fails. The loop ends early once MoreScanner.stopped is set.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.FileEntry;
import app.scan.core.StorageVolumes;
import app.scan.core.TypedScanResult;
import app.clean.util.CleanUtilsKt;
import app.clean.scan.ScanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreScanTask extends Lambda<Unit> implements Function0<Unit> {
    public final ScanCallbacks callback;
    public final Context context;
    public final ScanType scanType;
    public MoreScanTask(Context context, ScanCallbacks callback, ScanType scanType, long start) {
        // Arity 0 matches Function0, whose invoke runs the whole scan synchronously.
        super(0);
        this.context = context;
        this.callback = callback;
        this.scanType = scanType;
    }
    @Override 
    public Unit invoke() {
        scan();
        return Unit.INSTANCE;
    }
    public final void scan() {
        // The roots are only tested for emptiness; the MediaStore query does not use them.
        List<String> roots = StorageVolumes.finder.getMountedPaths(this.context);
        // With no storage volume the task reports an empty result and returns.
        if (roots.isEmpty()) {
            this.callback.onScanFinished(this.scanType, CacheType.MORE, new TypedScanResult(104), null);
            return;
        }
        ArrayList items = new ArrayList();
        String[] projection = new String[]{"_data"};
        Cursor cursor = null;
        try {
            // Collect gallery thumbnails from MediaStore
            Context ctx = this.context;
            cursor = ctx.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
            // A null cursor or a query with no rows creates no entry, so an empty result is
            // reported.
            if (cursor != null && cursor.moveToFirst()) {
                // A single entry accumulates every matching thumbnail, marked checked and visible
                // but collapsed.
                FileEntry ent = new FileEntry();
                ent.depth = 44;
                ent.expanded = false;
                ent.checked = true;
                ent.visible = true;
                Set<String> paths = new HashSet<>();
                ent.paths = paths;
                ent.title = "str_res_alis_gallery_thumbnails";
                ent.summary = "str_res_alis_gallery_thumbnail_advice";
                do {
                    // A missing column gives -1, which leads to an empty path, so that row sends
                    // no progress event.
                    int dataIndex = cursor.getColumnIndex("_data");
                    String path;
                    if (dataIndex >= 0) {
                        path = cursor.getString(dataIndex);
                        // A row with a null path is skipped as an empty one.
                        if (path == null) {
                            path = "";
                        }
                    } else {
                        path = "";
                    }
                    if (!TextUtils.isEmpty(path)) {
                        File thumb = new File(path);
                        boolean exists = thumb.exists();
                        String string = path.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(string, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        String pathLower = string;
                        // Lowercasing with Locale.ROOT makes the match case-insensitive. For
                        // example, ".../DCIM/.thumbnails/1.jpg" is counted, while
                        // ".../Pictures/a.jpg" is not counted but is still reported as progress.
                        if (exists && kotlin.text.StringsKt.contains(pathLower, "/dcim/.thumbnails" /* 系统相册缩略图缓存目录 */, false)) {
                            Set<String> paths2 = ent.paths;
                            if (paths2 != null) {
                                paths2.add(path);
                            }
                            // The size is the summed byte length of the matching files only.
                            ent.size += thumb.length();
                        }
                        ScanCallbacks scanCallbacks = this.callback;
                        ScanType scanType = this.scanType;
                        CacheType cacheType = CacheType.MORE;
                        int depth = ent.depth;
                        // Progress is sent for every non-empty row, matched or not, with the
                        // file's current length. The mask 32 and the trailing null let the extras
                        // argument take its Kotlin default.
                        ScanCallbacks.onScanning$default(scanCallbacks, scanType, cacheType, depth, path, thumb.length(), null, 32, null);
                    }
                } while (cursor.moveToNext() && !MoreScanner.stopped);
                // An entry with zero total bytes, because nothing matched or every match was
                // empty, is dropped.
                if (ent.size > 0) {
                    items.add(ent);
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
            }
        } catch (Throwable e) {
            // Any failure in the query or loop is swallowed and the scan still finishes. If it
            // happens mid-loop, the entry is never added, so the result is empty.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
            }
        }
        TypedScanResult result = new TypedScanResult(104);
        result.setItems(items);
        // totalSize comes from the items' summed sizes, which is either zero or the thumbnail
        // entry's size.
        result.totalSize = CleanUtilsKt.sumSize(items);
        SystemClock.elapsedRealtime();
        this.callback.onScanFinished(this.scanType, CacheType.MORE, result, null);
    }
}
