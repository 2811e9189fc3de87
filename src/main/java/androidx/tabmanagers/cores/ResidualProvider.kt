/*
 * Exposes six SQLite tables of the residual database through a ContentProvider, one URI path per
 * table. uriMatcher turns a URI path into a code from 200 to 205, and tableName turns that code
 * into the table of the same name. Every data method first gets the shared connection from
 * openDatabase, then resolves the table, then runs its work inside a transaction. The connection
 * is opened lazily on first use and then reused across calls.
 */
package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.text.TextUtils

import app.cleaner.scan.ScanStore
import app.residual.db.ResidualDbHelper

class ResidualProvider : ContentProvider() {
    /**
     * Built lazily on first match, so the authority is read from ScanStore only once; each path
     * maps to URI_SINGLE_ROW plus an offset from 0 to 5.
     */
    val uriMatcher: UriMatcher by lazy {
        val authority = ScanStore.getPathInfo().dataDir
        val matcher = UriMatcher(UriMatcher.NO_MATCH)
        matcher.addURI(authority, "pathquery", URI_SINGLE_ROW)
        matcher.addURI(authority, "regpathquery", URI_SINGLE_ROW + 1)
        matcher.addURI(authority, "suffixquery", URI_SINGLE_ROW + 2)
        matcher.addURI(authority, "langname", URI_SINGLE_ROW + 3)
        matcher.addURI(authority, "langalert", URI_SINGLE_ROW + 4)
        matcher.addURI(authority, "path_query_tmp", URI_SINGLE_ROW + 5)
        matcher
    }

    /**
     * Holds the connection cached by openDatabase; it stays null until an open succeeds.
     */
    var database: SQLiteDatabase? = null

    companion object {
        private const val URI_SINGLE_ROW = 200
    }

    /**
     * Returns the row count on success, 0 when the database cannot be opened or values is empty,
     * and -1 when the URI is not one of the accepted codes or any row fails. An unmatched URI
     * throws from tableName instead.
     */
    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        val db = openDatabase() ?: return 0
        val match = uriMatcher.match(uri)
        val tableName = tableName(uri)
        if (TextUtils.isEmpty(tableName)) {
            return -1
        }
        if (values.isEmpty()) {
            return 0
        }
        when (match) {
            // Only the pathquery, langname and path_query_tmp codes accept bulk inserts.
            URI_SINGLE_ROW, URI_SINGLE_ROW + 3, URI_SINGLE_ROW + 5 -> {
                db.beginTransaction()
                try {
                    for (value in values) {
                        val ret = db.insertWithOnConflict(
                            tableName, null, value, SQLiteDatabase.CONFLICT_REPLACE
                        )
                        // A row that fails makes the whole batch fail: with three values and a
                        // failing second row, the exception skips setTransactionSuccessful,
                        // endTransaction rolls the batch back, and -1 is returned.
                        if (ret <= 0) {
                            throw SQLException("Failed to insert row into $uri")
                        }
                    }
                    db.setTransactionSuccessful()
                } catch (e: Exception) {
                    return -1
                } finally {
                    db.endTransaction()
                }
                return values.size
            }
            else -> {
                return -1
            }
        }
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val db = openDatabase() ?: return null
        val name = tableName(uri)
        var id: Long = 0
        db.beginTransaction()
        try {
            // With CONFLICT_IGNORE, a conflicting row is skipped and -1 comes back, so the
            // returned URI then ends in -1.
            id = db.insertWithOnConflict(name, null, values, SQLiteDatabase.CONFLICT_IGNORE)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            return null
        } finally {
            db.endTransaction()
        }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val db = openDatabase() ?: return 0
        val name = tableName(uri)
        var updates = 0
        db.beginTransaction()
        try {
            // There is no catch here, so an exception rolls back the transaction and propagates to
            // the caller.
            updates = db.update(name, values, selection, selectionArgs)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Observers of the URI are notified after a successful update.
        context!!.contentResolver.notifyChange(uri, null)
        return updates
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * It is synchronized so that concurrent first calls create only one helper. An open failure is
     * swallowed and returns null, so the next call tries to open again.
     */
    @Synchronized
    fun openDatabase(): SQLiteDatabase? {
        try {
            if (database == null) {
                val helper: SQLiteOpenHelper =
                    ResidualDbHelper(context)
                database = helper.writableDatabase
            }
        } catch (e: Exception) {
        }
        return database
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val db = openDatabase() ?: return 0
        val name = tableName(uri)
        var row = 0
        db.beginTransaction()
        try {
            row = db.delete(name, selection, selectionArgs)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return row
    }

    override fun query(
        uri: Uri, projection: Array<String>?,
        selection: String?, selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // A null database makes db!! throw, and the catch turns that, or an unknown URI, into a
        // null cursor.
        val db = openDatabase()
        try {
            val name = tableName(uri)
            return db!!.query(name, projection, selection, selectionArgs, null, null, sortOrder)
        } catch (e: Exception) {
        }
        return null
    }

    fun tableName(uri: Uri): String {
        val matchCode = uriMatcher.match(uri)
        return when (matchCode) {
            URI_SINGLE_ROW -> "pathquery"
            // The hex offsets equal the decimal offsets used when uriMatcher was built.
            URI_SINGLE_ROW + 0x1 -> "regpathquery"
            URI_SINGLE_ROW + 0x2 -> "suffixquery"
            URI_SINGLE_ROW + 0x3 -> "langname"
            URI_SINGLE_ROW + 0x4 -> "langalert"
            URI_SINGLE_ROW + 0x5 -> "path_query_tmp"
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }
}
