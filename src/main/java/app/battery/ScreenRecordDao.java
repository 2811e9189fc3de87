/*
 * Reads rows of the sr table through the given SQLite helper for a time window and turns each
 * readable row into a ScreenEvent, oldest first.
 */
package app.battery;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.power.history.ScreenEvent;
import kotlin.io.CloseableKt;

import java.util.ArrayList;
import java.util.List;

public final class ScreenRecordDao {
    public final SQLiteOpenHelper helper;

    public ScreenRecordDao(SQLiteOpenHelper dbHelper) {
        this.helper = dbHelper;
    }

    @SuppressLint("Range")
    public final List<ScreenEvent> queryRange(long startTime, long endTime) {
        List<ScreenEvent> list = new ArrayList<>();
        SQLiteDatabase db = this.helper.getReadableDatabase();
        // Both bounds are inclusive and sent as string arguments, sorted by ts ascending. A window
        // with no matching rows returns an empty list.
        Cursor cursor = db.query("sr", (String[]) null, "" + "ts" + " >= ? AND " + "ts" + " <= ?", new String[]{String.valueOf(startTime), String.valueOf(endTime)}, (String) null, (String) null, "ts ASC");
        try {
            while (cursor.moveToNext()) {
                try {
                    // The boolean argument is true only when iso equals 1. A row whose read throws
                    // is left out rather than failing the whole query.
                    list.add(new ScreenEvent(cursor.getInt(cursor.getColumnIndex("id")), cursor.getLong(cursor.getColumnIndex("ts")), cursor.getInt(cursor.getColumnIndex("iso")) == 1));
                } catch (Exception e) {
                    // Rows that cannot be read are skipped.
                }
            }
        } catch (Throwable e) {
            // The cursor is closed with the failure attached and the error is rethrown. On normal
            // completion it is closed below before the list is returned.
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        CloseableKt.closeFinally(cursor, (Throwable) null);
        return list;
    }
}
