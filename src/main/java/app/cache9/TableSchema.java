package app.cache9;

import android.database.sqlite.SQLiteDatabase;

/**
 * A table of the config sync's database: how it is created and upgraded.
 */
public interface TableSchema {
    String getCreateSql();

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
