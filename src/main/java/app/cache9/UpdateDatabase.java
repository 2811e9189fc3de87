package app.cache9;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The update check's database: the update table "aa" and the synced files' table "f".
 */
public final class UpdateDatabase extends SQLiteOpenHelper {
    private static final TableSchema[] TABLES = {new UpdateTableSchema(), new FileTableSchema()};
    private static volatile UpdateDatabase instance;

    private UpdateDatabase(Context context) {
        super(context, "cache9.db", null, 1);
    }

    public static SQLiteDatabase get(Context context) {
        if (instance == null) {
            synchronized (UpdateDatabase.class) {
                if (instance == null) {
                    instance = new UpdateDatabase(context.getApplicationContext());
                }
            }
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (TableSchema table : TABLES) {
            db.execSQL(table.getCreateSql());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (TableSchema table : TABLES) {
            table.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
