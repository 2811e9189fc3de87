/*
 * Opens the local SQLite index database at schema version 2 and creates its tables: file_indexer
 * and dup_indexer, which have identical columns, and root_indexer, which keeps each rd value only
 * once.
 */
package app.scan.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class IndexDatabaseHelper extends SQLiteOpenHelper {

    public IndexDatabaseHelper(Context context) {
        super(context, "ce_quicksearcher", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statements run in one transaction, so the tables and the index are committed
        // together.
        db.beginTransaction();

        db.execSQL("CREATE TABLE IF NOT EXISTS file_indexer(\n\t_id integer primary key autoincrement,\n\t path text not null,\n\trd integer not null,\n\tis_file integer,\n\ttype integer,\n\tst integer default -1,\n\tut integer default -1,\n\tlevel integer default 0,\n\tct integer default -1,\n\turi_path text\n\t)");
        db.execSQL("CREATE TABLE IF NOT EXISTS dup_indexer(\n\t_id integer primary key autoincrement,\n\t path text not null,\n\trd integer not null,\n\tis_file integer,\n\ttype integer,\n\tst integer default -1,\n\tut integer default -1,\n\tlevel integer default 0,\n\tct integer default -1,\n\turi_path text\n\t)");
        db.execSQL("CREATE TABLE IF NOT EXISTS root_indexer(\n\t_id integer primary key autoincrement,\n\trd text not null,\n\tCONSTRAINT uniroot UNIQUE(rd)\n\t)");
        // Only file_indexer gets an index on type; lookups by type in dup_indexer scan the whole
        // table.
        db.execSQL("CREATE INDEX IF NOT EXISTS typeindex ON file_indexer(type)");

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reruns the create statements. IF NOT EXISTS leaves existing tables, with their columns
        // and rows, as they are.
        onCreate(db);
    }
}
