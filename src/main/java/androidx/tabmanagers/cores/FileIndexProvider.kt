/*
 * Serves a file index database through a ContentProvider with three tables: file_indexer,
 * dup_indexer and root_indexer. Writes and call are accepted only from the provider's own process
 * uid, captured in onCreate, while query has no uid check. Each method picks its table from the
 * matched URI code and falls back to file_indexer for unmatched URIs; query joins that fallback to
 * root_indexer. Callers can fill dup_indexer with bulkInsert and then call merge, which reconciles
 * it into file_indexer and empties it. All methods share one lazily opened handle from the
 * synchronized getDatabase.
 */
package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Process
import app.scan.core.IndexDatabaseHelper
import app.cleaner.scan.ScanStore

class FileIndexProvider : ContentProvider() {
    /**
     * Stays -1 until onCreate stores Process.myUid(), so any uid check before that fails.
     */
    var ownUid = -1;
    @get:JvmName("lazyUriMatcher")
    private val uriMatcher: UriMatcher by lazy {
        UriMatcher(UriMatcher.NO_MATCH).apply {
            val authority = ScanStore.getPathInfo().path
            addURI(authority, "file_indexer", 101)
            addURI(authority, "dup_indexer", 102)
            addURI(authority, "root_indexer", 103)
        }
    }

    /**
     * Rejects other uids with -1. Code 102 writes dup_indexer and any other code, including no
     * match, writes file_indexer. All rows go in one transaction: the result is values.size on
     * success and -1 if any insert fails, rolling back the whole batch.
     */
    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        val uid = Binder.getCallingUid()
        if (uid != ownUid) {
            return -1;
        }
        val numValues = values.size
        if (numValues == 0)
            return 0

        val matcher = getUriMatcher()
        val s = matcher.match(uri)
        val tName: String
        if (s == 102) {
            tName = "dup_indexer"
        } else {
            tName = "file_indexer"
        }

        // Checked after the empty-array case, so an empty batch returns 0 even when the database
        // cannot be opened.
        val db = getDatabase() ?: return -1;

        var res = true
        db.beginTransaction()
        try {
            val size = values.size - 1
            for (i in 0..size) {
                if (db.insertOrThrow(tName, null, values[i]) <= 0L) {
                    throw SQLException("Failed to insert row into $uri")
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            res = false
        } finally {
            db.endTransaction()
        }
        return if (res) values.size else -1
    }

    /**
     * Only the merge method does anything, and the result is null in every case. arg must parse as
     * a long and becomes the new ct of matched rows. The four statements run without a
     * transaction, so a failure partway leaves earlier steps applied and the exception reaches the
     * caller.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val uid = Binder.getCallingUid()
        if (uid != ownUid) {
            return null;
        }
        val db = getDatabase() ?: return null
        if ("merge" == method) {
            val arg = arg!!.toLong()
            // Rows correspond when both path and rd are equal; the left join leaves file_indexer
            // columns null for dup rows without a partner, which is how the insert step finds new
            // rows.
            val selectTable = "dup_indexer left join file_indexer on dup_indexer.path=file_indexer.path and dup_indexer.rd=file_indexer.rd"
            val deleteUptTable = "file_indexer left join dup_indexer on dup_indexer.path=file_indexer.path and dup_indexer.rd=file_indexer.rd"
            // Copy new rows from dup_indexer, stamp rows present in both, drop rows missing from dup_indexer
            db.execSQL("insert into  file_indexer(path,uri_path,rd,is_file,type,st,ut,ct,level) select dup_indexer.path,dup_indexer.uri_path,dup_indexer.rd,dup_indexer.is_file,dup_indexer.type,dup_indexer.st,dup_indexer.ut,dup_indexer.ct,dup_indexer.level from $selectTable where file_indexer.path IS NULL")
            db.execSQL("update file_indexer set ct=$arg where file_indexer._id in (select file_indexer._id from $selectTable where file_indexer.path IS NOT NULL)")
            // Reverse join: file_indexer rows with no dup_indexer partner, such as a path absent
            // from dup_indexer, are the ones removed.
            db.execSQL("delete from file_indexer where file_indexer._id in (select file_indexer._id from $deleteUptTable where dup_indexer.path IS  NULL)")
            // Must come last because the three statements above read dup_indexer; it leaves the
            // table empty for the next batch.
            db.execSQL("delete from dup_indexer")
        }
        return null
    }

    /**
     * Returns 0 for other uids, an unavailable database or a failed delete, otherwise the deleted
     * row count. Code 102 targets dup_indexer and everything else file_indexer, so root_indexer
     * rows are never deleted here.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val uid = Binder.getCallingUid()
        if (uid != ownUid) {
            return 0;
        }
        val db = getDatabase() ?: return 0

        val matcher = getUriMatcher()
        val s = matcher.match(uri)
        val tName: String
        if (s == 102) {
            tName = "dup_indexer"
        } else {
            tName = "file_indexer"
        }

        var code = 0;
        try {
            code = db.delete(tName, selection, selectionArgs)
        } catch (e: Exception) {
        }
        return code
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Only code 103 inserts, into root_indexer; other codes return null. The returned URI carries
     * the root's _id, either newly created or found by rd.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val uid = Binder.getCallingUid()
        if (uid != ownUid) {
            return null;
        }
        val db = getDatabase() ?: return null

        val matcher = getUriMatcher()
        var s = matcher.match(uri)
        if (s == 103) {
            var id = -1L

            try {
                id = db.insertOrThrow("root_indexer", null, values)
            } catch (e: Exception) {
            }

            try {
                // Root already present: look up its existing id
                if (id <= 0 && values != null && values.containsKey("rd")) {
                    val rd = values.getAsString("rd")
                    val cursor = db.query(
                        "root_indexer", arrayOf("_id"), "rd=?",
                        arrayOf(rd), null, null, null
                    )
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            id = cursor.getLong(0)
                        }
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
            }

            // A failed insert whose values lack rd, or whose rd has no row, leaves id at -1 and
            // falls through to null.
            if (id > 0) {
                return Uri.withAppendedPath(uri, id.toString())
            }

        }
        return null
    }

    override fun onCreate(): Boolean {
        // Captures the provider's uid once; every write method and call compare
        // Binder.getCallingUid() against it.
        ownUid = Process.myUid()
        return true
    }

    /**
     * Code 102 reads dup_indexer, 103 reads root_indexer, and any other code reads file_indexer
     * joined to its root row through file_indexer.rd = root_indexer._id, so selections may name
     * columns of both tables. Any error, including a null database, returns null.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val matcher = getUriMatcher()
        var s = matcher.match(uri)

        var tName: String
        if (s == 102) {
            tName = "dup_indexer"
        } else {
            if (s == 103)
                tName = "root_indexer"
            else {
                tName = "file_indexer left join root_indexer on file_indexer.rd=root_indexer._id"
            }
        }

        var c: Cursor? = null
        try {
            val db = getDatabase()!!
            c = db.query(tName, projection, selection, selectionArgs, null, null, sortOrder)
        } catch (e: Exception) {
        }
        return c
    }

    /**
     * Same table choice as query but without the join; returns 0 for other uids or on any failure,
     * including a null database.
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        val uid = Binder.getCallingUid()
        if (uid != ownUid) {
            return 0;
        }

        val matcher = getUriMatcher()
        val s = matcher.match(uri)
        val tName: String
        if (s == 102) {
            tName = "dup_indexer"
        } else if (s == 103)
            tName = "root_indexer"
        else
            tName = "file_indexer"

        var code = 0
        try {
            val db = getDatabase()!!
            code = db.update(tName, values, selection, selectionArgs)
        } catch (e: Exception) {
        }
        return code
    }

    fun getUriMatcher(): UriMatcher {
        return uriMatcher
    }

    private var db: SQLiteDatabase? = null

    @Synchronized
    fun getDatabase(): SQLiteDatabase? {
        try {
            if (db == null)
                db = IndexDatabaseHelper(context).writableDatabase
        } catch (e: Exception) {
        }
        return db
    }
}
