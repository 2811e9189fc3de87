/*
 * Reads indexed file rows from the file_indexer content provider, joined to root_indexer, for a
 * fixed set of type codes, optionally restricted to the primary storage root. Each row's absolute
 * path is rebuilt and normalized, and rows whose file no longer exists on disk are dropped. A
 * MediaItemReader chosen by the type code turns each surviving row into a FileEntry, which goes to
 * the callback. The volatile indexing flag is true while a run is in progress. Setting stopped
 * from elsewhere ends the loop after the current row, and both flags are reset when the run
 * finishes.
 */
package app.index;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.scan3.CacheContract;
import app.media.spec.MediaItemReader;
import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.CacheType;
import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.scan.core.StorageVolumes;
import app.util2.PathUtils;

/**
 * 从 file_indexer 内容提供者读取已索引的文件信息，并回调仍然存在的文件
 */
public final class FileIndexer {
    /**
     * 索取数据接口
     */
    public static interface ResultCallback {
        /**
         * 文件数据回调
         *
         * @param doc 文件信息
         */
        public void onResult(FileEntry doc);
    }

    /**
     * 是否正在扫描中
     */
    public volatile boolean indexing;

    /**
     * 扫描停止标志
     */
    public boolean stopped;

    /**
     * Runs synchronously on the calling thread; each callback returns before the next row is read,
     * and rows arrive in the provider's order because no sort order is passed.
     */
    public final void index(Context context, ResultCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The method returns before indexing is set, so a null context leaves both flags
        // untouched.
        if (context == null) {
            return;
        }
        indexing = true;
        Uri uriExecute = CacheContract.instance.buildUri("file_indexer");
        ExternalStorageItem instance = StorageVolumes.finder.getPrimary(context);

        // select query uri sql
        String sql = "file_indexer.type" + "=101 or " + "file_indexer.type" + "=105 or " + "file_indexer.type" + "=103 or " + "file_indexer.type" + "=106 or " + "file_indexer.type" + "=102";
        // The type filter is parenthesized before the AND, so the root restriction applies to
        // every type rather than only the last OR term. With primary path P the selection becomes
        // (type=101 or … or type=102) and (root_indexer.rd='P'). Without a primary path, all roots
        // are returned.
        if (!TextUtils.isEmpty(instance == null ? null : instance.path)) {
            Intrinsics.checkNotNull(instance);
            String dir = instance.path;
            sql = "(" + sql + ") and (root_indexer.rd='" + dir + "')";
        }
        Cursor rawQuery = null;
        try {
            rawQuery = context.getContentResolver().query(uriExecute, new String[]{
                            "file_indexer._id",
                            "file_indexer.path",
                            "file_indexer.uri_path",
                            "file_indexer.rd",
                            "root_indexer.rd",
                            "file_indexer.is_file",
                            "file_indexer.type",
                            "file_indexer.level",
                            "file_indexer.st",
                            "file_indexer.ut",
                            "file_indexer.ct"},
                    sql, null, null);
            String dir = instance == null ? null : instance.path;
            String androidDataDir = Intrinsics.stringPlus(dir, "Android/data/");
            String androidObbDir = Intrinsics.stringPlus(dir, "Android/obb/");
            String[] downloadDirArray = new String[]{Intrinsics.stringPlus(dir, "download"), Intrinsics.stringPlus(dir, "downloads"), Intrinsics.stringPlus(dir, "ucdownloads")};
            if (rawQuery != null && rawQuery.moveToFirst()) {
                do {
                    // getColumnIndex returns -1 for an absent column, which yields null or 0 here.
                    // A continue inside this do-while still evaluates the loop condition, so
                    // skipped rows also honour stopped.
                    int col = rawQuery.getColumnIndex("path");
                    String path = col >= 0 ? rawQuery.getString(col) : null;
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    col = rawQuery.getColumnIndex("rd");
                    String rootDir = col >= 0 ? rawQuery.getString(col) : null;
                    col = rawQuery.getColumnIndex("type");
                    // A missing type column gives 0, which falls to the default branch below.
                    int type = col >= 0 ? rawQuery.getInt(col) : 0;
                    col = rawQuery.getColumnIndex("uri_path");
                    String uriPath = col >= 0 ? rawQuery.getString(col) : null;
                    // The root directory and the relative path are joined; an empty result means
                    // the row cannot be located and is skipped.
                    String absolutePath = PathUtils.helper.joinPaths(rootDir, path);
                    if (TextUtils.isEmpty(absolutePath)) {
                        continue;
                    }
                    Intrinsics.checkNotNull(absolutePath);
                    String filePath = PathUtils.PathHelper.normalizeDirPath(absolutePath);
                    Intrinsics.checkNotNull(filePath);
                    // This existence check is what filters out stale index entries whose files
                    // have since been deleted.
                    if (!new File(filePath).exists()) {
                        continue;
                    }
                    MediaItemReader reader = null;
                    // Codes 101, 102, 103 and 105 each map to a reader. Type 106, which the query
                    // also selects, and any other code get no reader, so fileEntry stays null for
                    // those rows.
                    switch (type) {
                        case 101:
                            reader = AppRegistry.getFileReader();
                            break;
                        case 102:
                            reader = (MediaItemReader) AppRegistry.dispatcher.getValue();
                            break;
                        case 103:
                            reader = AppRegistry.imageReader();
                            break;
                        case 105:
                            reader = (MediaItemReader) AppRegistry.lazyReader.getValue();
                            break;
                        default:
                            reader = null;
                            break;
                    }
                    FileEntry fileEntry = null;
                    // The reader receives the cursor positioned on the current row and reads the
                    // columns it needs itself; CacheType.FILE_INDEX tags the entry's source.
                    if (reader != null) {
                        Intrinsics.checkNotNull(path);
                        if (!TextUtils.isEmpty(uriPath)) {
                            fileEntry = reader.read(rawQuery, path, CacheType.FILE_INDEX);
                        } else {
                            fileEntry = reader.read(rawQuery, path, CacheType.FILE_INDEX);
                        }
                    }
                    // 前缀检查的结果不影响回调
                    StringsKt.startsWith(androidDataDir, filePath, false);
                    StringsKt.startsWith(androidObbDir, filePath, false);
                    for (int i2 = 0; i2 < 3; i2++) {
                        if (StringsKt.startsWith(downloadDirArray[i2], filePath, false)) {
                            break;
                        }
                    }
                    // The callback is invoked for every row that passed the path and existence
                    // checks, including rows with a null entry, so implementations must accept
                    // null.
                    callback.onResult(fileEntry);
                } while (!stopped && rawQuery.moveToNext());
            }
        } catch (Exception localException) {
            // 查询或读取失败时直接结束本次索引
        } finally {
            // The cursor is closed on every exit path, and any exception from close is ignored.
            if (rawQuery != null) {
                try {
                    rawQuery.close();
                } catch (Exception e) {
                }
            }
        }
        // The flags are reset after normal completion and after a caught exception alike, so a
        // stop request affects only the current run.
        indexing = false;
        stopped = false;
    }
}
