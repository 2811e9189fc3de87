/*
 * Exposes a cache SQLite database through a ContentProvider whose URIs select one of three tables:
 * pathinfo, pkg or query_desc. Each CRUD method matches the URI with the lazily built UriMatcher,
 * looks the match code up in tableNames, and runs the operation on that table. When no table
 * matches, it returns -1, null or no cursor. All methods share one database handle opened lazily
 * by the synchronized getDatabase, which on its first successful open also empties the tables of
 * an older cache database once, guarded by a preference flag. call adds a maintenance command that
 * trims deep_cache rows by their ct value, and buildUri gives callers URIs the matcher accepts.
 */
package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.db3.CacheDbHelper
import app.db3.CacheNewDbHelper
import app.SettingsStore.PrefHelper
import app.cleaner.scan.ScanStore
import java.util.concurrent.ConcurrentHashMap

class CacheRuleProvider : ContentProvider() {
    /**
     * Built on first use because the authority is read from ScanStore at runtime; the codes 100,
     * 102 and 103 registered here are the keys of tableNames, so both must change together.
     */
    @get:JvmName("lazyUriMatcher") private val uriMatcher: UriMatcher by lazy {
        val authority = ScanStore.getPathInfo().cacheDir
        UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(authority, "pathinfo", 100)
            addURI(authority, "pkg", 102)
            addURI(authority, "query_desc", 103)
        }
    }
    /**
     * UriMatcher.NO_MATCH (-1) has no entry here, so unknown URIs look up null and every method
     * then treats them as unsupported.
     */
    @get:JvmName("lazyTableNames") private val tableNames: ConcurrentHashMap<Int, String> by lazy { ConcurrentHashMap<Int, String>().apply {
        put(100, "pathinfo")
        put(102, "pkg")
        put(103, "query_desc")
    } }

    /**
     * Inserts every row inside one transaction so the batch is all-or-nothing: returns values.size
     * on success, 0 for an empty array, and -1 if the URI matches no table or any insert fails, in
     * which case all rows roll back.
     */
    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        val db = getDatabase()
        var code = -1
        val matcher = getUriMatcher()
        val s = matcher.match(uri)
        var table = getTableNames()[s]
        if (TextUtils.isEmpty(table))
            return code

        val numValues = values.size
        if (numValues == 0) {
            return 0
        }
        var res = 1
        db!!.beginTransaction()
        try {
            for (contentValues in values) {
                // insert reports failure as -1 rather than throwing, so the row id is checked and
                // turned into an exception to reach the rollback path.
                if (db.insert(table, null, contentValues) <= 0L) {
                    throw SQLException("Failed to insert row into $uri")
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            res = 0
        } finally {
            db.endTransaction()
        }
        // Example: three rows all inserted gives 3; a failure on the second row gives -1, not 0,
        // because code keeps its initial value.
        code = if (res != 0) values.size else code
        return code
    }

    /**
     * Acts only on the CLEANOBSELETEPATHDATA method, where arg must be a numeric string or toLong
     * throws; every method, handled or not, then returns the base implementation's result.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val s = "deep_cache"
        val dp = "deep_cache_paths"
        if ("CLEANOBSELETEPATHDATA" == method) {
            val cleanDataDays = arg!!.toLong()
            val currentTime = System.currentTimeMillis()
            // arg is added unchanged to the current epoch milliseconds, so rows are kept only when
            // ct lies strictly between now and now plus arg.
            val cleanDataDaysUpper = cleanDataDays + currentTime
            val db = getDatabase()
            db!!.beginTransaction()
            try {
                // Drop entries outside the window (now, now + arg) and their orphaned paths
                db.execSQL("delete from $s where ct<=$currentTime or ct>=$cleanDataDaysUpper")
                // Must run after the first delete so that it sees which deep_cache _id values
                // remain.
                db.execSQL("delete from $dp where tid  not in (select _id from $s)")
                db.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                // If either statement threw, setTransactionSuccessful was skipped, so ending here
                // rolls back both deletes together and the error is swallowed.
                db.endTransaction()
            }
        }
        return super.call(method, arg, extras)
    }

    /**
     * Returns the number of rows deleted, or -1 when the URI matches no table, the database is
     * unavailable, or the delete throws; a null selection deletes every row of the table.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        var code = -1
        try {
            val db = getDatabase()
            val matcher = getUriMatcher()
            var s = matcher.match(uri)
            var table = getTableNames()[s]
            if (!TextUtils.isEmpty(table) && db != null) {
                code = db.delete(table, selection, selectionArgs)
            }
        } catch (e: Exception) {
        }
        return code
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Uses insertOrThrow, so a failed insert leaves rowId at -1 and the method returns null; on
     * success the row id is appended to the request URI, e.g. .../pkg becomes .../pkg/42.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        var uru: Uri? = null
        try {
            val db = getDatabase()
            var s: Int
            var table: String?
            val matcher = getUriMatcher()
            s = matcher.match(uri)
            table = getTableNames()[s]
            if (!TextUtils.isEmpty(table) && db != null) {
                var rowId = -1L
                try {
                    rowId = db.insertOrThrow(table, null, values)
                } catch (e: Exception) {
                }

                if (rowId > 0) {
                    uru = Uri.withAppendedPath(uri, rowId.toString())
                }
            }
        } catch (e: Exception) {
        }
        return uru
    }

    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Passes the caller's projection, selection and sort order straight to the matched table with
     * no grouping; returns null for unknown URIs or on error, and the caller must close the
     * returned cursor.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        var c: Cursor? = null
        try {
            val db = getDatabase()
            var s: Int
            var table: String?
            val matcher = getUriMatcher()
            s = matcher.match(uri)
            table = getTableNames()[s]
            if (!TextUtils.isEmpty(table) && db != null) {
                c = db.query(table, projection, selection, selectionArgs, null, null, sortOrder)
            }
        } catch (e: Exception) {
        }
        return c
    }

    /**
     * Returns the updated row count, or -1 for an unknown URI or any failure, including a null
     * database, whose exception is caught here.
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        var code = -1
        try {
            val db = getDatabase()
            val matcher = getUriMatcher()
            val s = matcher.match(uri)
            val table = getTableNames()[s]
            if (!TextUtils.isEmpty(table)) {
                code = db!!.update(table, values, selection, selectionArgs)
            }
        } catch (e: Exception) {
        }
        return code
    }

    /**
     * Public accessor, so code outside the class can use the same matcher that the provider
     * methods use.
     */
    fun getUriMatcher(): UriMatcher {
        return uriMatcher
    }

    fun getTableNames(): ConcurrentHashMap<Int, String> {
        return tableNames
    }

    /**
     * Shared by all provider methods and assigned only inside the synchronized getDatabase, so
     * concurrent binder threads open at most one handle.
     */
    private var db: SQLiteDatabase? = null

    @Synchronized
    fun getDatabase(): SQLiteDatabase? {
        try {
            if (db != null)
                return db
            db = CacheNewDbHelper(context).writableDatabase
        } catch (e: Exception) {
            return db
        }
        // One-time cleanup of the tables in the old cache database
        var db2: SQLiteDatabase? = null
        try {
            // The flag is written before any delete runs, so the old-database cleanup is attempted
            // only once while the preference persists, even if a delete fails partway.
            if (PrefHelper.getBoolean("clean_old_db_tag", false)) {
                return db
            }
            PrefHelper.putBoolean("clean_old_db_tag", true)
            // Failures on the old database are caught as Throwable and never change the new handle
            // that is returned.
            db2 = CacheDbHelper(context).writableDatabase
            db2.delete("pathinfo", null, null)
            db2.delete("query_abbrev", null, null)
            db2.delete("abbrev_temp", null, null)
            db2.delete("query_desc", null, null)
            db2.delete("pkg", null, null)
            db2.delete("deep_cache", null, null)
            db2.delete("deep_cache_paths", null, null)
        } catch (e: Throwable) {
        } finally {
            if (db2 != null)
                try {
                    db2.close()
                } catch (e1: Throwable) {
                }
        }
        return db
    }

    companion object {
        @JvmStatic
        fun buildUri(context: Context?, messageWhat: Int): Uri? {
            val auto = Uri.parse("content://" + ScanStore.getPathInfo().cacheDir)
            val table: String? = when (messageWhat) {
                100 -> "pathinfo"
                102 -> "pkg"
                103 -> "query_desc"
                else -> return null
            }
            return Uri.withAppendedPath(auto, table)
        }
    }
}
