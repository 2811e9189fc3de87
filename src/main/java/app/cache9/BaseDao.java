/*
 * Holds the database for subclasses and provides error-swallowing helpers for closing cursors and
 * ending open transactions.
 */
package app.cache9;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.device.util.IoUtils;

public abstract class BaseDao {
	public final SQLiteDatabase db;
	public BaseDao(SQLiteDatabase db) {
		this.db = db;
	}

	public static void closeCursor(Cursor cursor) {
		if(cursor == null) return;
		if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN) {
			IoUtils.closeQuietly(cursor);
			return;
		}
		try {
			cursor.close();
		}catch (Exception ignored) {}
	}

	/**
	 * Ends a transaction only if one is open, so it is harmless in a finally block.
	 */
	public final void endTransactionSafely() {
		try {
			if(db.inTransaction()) {
				db.endTransaction();
			}
		}catch (Exception ignored) {}
	}
}
