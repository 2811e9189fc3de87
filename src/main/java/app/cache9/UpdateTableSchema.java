package app.cache9;

import android.database.sqlite.SQLiteDatabase;

public final class UpdateTableSchema implements TableSchema {
    @Override
    public final String getCreateSql() {
        // p is UNIQUE, so a plain insert of a duplicate p fails. IF NOT EXISTS leaves an existing
        // table unchanged, and onUpgrade is empty, so column changes reach only new databases.
        return "CREATE TABLE IF NOT EXISTS aa (_id INTEGER PRIMARY KEY,p TEXT UNIQUE,vn TEXT,vc INTEGER,d_u TEXT,d_m TEXT,d_s INTEGER,m_d TEXT,t1 TEXT,t2 TEXT,i_u TEXT,b TEXT,a TEXT,f INTEGER,ts INTEGER,n_i_u TEXT,n_t1 TEXT,n_t2 TEXT,a_l TEXT,a_i TEXT,s INTEGER);";
    }
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
}
