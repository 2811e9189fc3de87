package app.cache9;

import android.database.sqlite.SQLiteDatabase;

/**
 * The synced files' table "f" (CacheDao, CacheEntry): name, digest id, signature, status, publish
 * time, flags and read count.
 */
public final class FileTableSchema implements TableSchema {
    @Override
    public final String getCreateSql() {
        return "CREATE TABLE IF NOT EXISTS f (_id INTEGER PRIMARY KEY,f_n TEXT UNIQUE,f_i TEXT,sg TEXT,st INTEGER,p_t INTEGER,fl INTEGER,v_c INTEGER);";
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
}
