/*
 * Reads rows of the br table through the given SQLite helper for a time window and turns each
 * readable row into a BatteryLog, oldest first.
 */
package app.battery;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.power.history.BatteryLog;
import kotlin.io.CloseableKt;

import java.util.ArrayList;
import java.util.List;

public final class BatteryRecordDao {
    public final SQLiteOpenHelper helper;

    public BatteryRecordDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @SuppressLint("Range")
    public final List<BatteryLog> queryRange(long startTime, long endTime) {
        List<BatteryLog> list = new ArrayList<>();
        SQLiteDatabase db = this.helper.getReadableDatabase();
        // Both bounds are inclusive and passed as string arguments. For example, startTime 1000
        // and endTime 2000 select rows with ts from 1000 through 2000, sorted ascending. A window
        // with no rows gives an empty list.
        Cursor cursor = db.query("br", (String[]) null, "" + "ts" + " >= ? AND " + "ts" + " <= ?", new String[]{String.valueOf(startTime), String.valueOf(endTime)}, (String) null, (String) null, "ts ASC");
        try {
            while (cursor.moveToNext()) {
                try {
                    // The last constructor argument is true only when cg equals 1, so 0, 2 or any
                    // other value maps to false.
                    list.add(new BatteryLog(cursor.getInt(cursor.getColumnIndex("id")), cursor.getLong(cursor.getColumnIndex("ts")), cursor.getInt(cursor.getColumnIndex("ll")), cursor.getInt(cursor.getColumnIndex("cg")) == 1));
                } catch (Exception e) {
                    // Rows that cannot be read are skipped.
                }
            }
        } catch (Throwable e) {
            // On any failure the cursor is closed with the error attached before the error is
            // rethrown. On normal completion the later closeFinally closes it with no error.
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        CloseableKt.closeFinally(cursor, (Throwable) null);
        return list;
    }
}
