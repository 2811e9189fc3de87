/*
 * Opens a SQLite file read-only and runs raw SQL on it, swallowing failures of opening, querying
 * and closing. If opening fails, the database field stays null, and query and close both check it
 * before use.
 */
package app.db2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseHelper {
  
  public SQLiteDatabase database;

  public DatabaseHelper(Context mContext, String dbPath) {

    // This check sits outside the try, so a null context throws while a null path does not.
    Intrinsics.checkNotNullParameter(mContext, "mContext");

    try {
      // A null dbPath fails here, the exception is swallowed, and database stays null.
      Intrinsics.checkNotNull(dbPath);
      database =  SQLiteDatabase.openDatabase(dbPath, null,
          SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS, null);
    } catch (Exception e) {
    }

  }

  /**
   * Returns the rawQuery cursor, or null when the database never opened or the query throws;
   * callers must null-check it and close the cursor.
   */
  public final Cursor query(String sql, String[] args) {
    
    if (database != null) {
      try {
        Intrinsics.checkNotNull(database);
        return database.rawQuery(sql, args);
      } catch (Exception e) {
      }
    }
    return null;
  }

  /**
   * Closes the database only if it opened and ignores any error; the field is not cleared
   * afterwards.
   */
  public final void close() {
    try {
      if (database != null) {
        Intrinsics.checkNotNull(database);
        database.close();
      }
    } catch (Exception e) {
      //ignore
    }
  }
}
