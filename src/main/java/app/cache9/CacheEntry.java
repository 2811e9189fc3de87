package app.cache9;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

import app.core.AppEnv;

/**
 * A synced config file: its name, and whether it is a temporary copy; as a row of the file table
 * "f" (CacheDao) also its id, signature, status, publish time, flags and read count.
 */
public final class CacheEntry {
    public final String name;
    public final boolean temporary;
    public String id;
    public String signature;
    public int status;
    public long publishTime;
    public int flags;
    public int count;
    /** When the update check that listed the entry started (elapsed realtime). */
    public long startTime;

    public CacheEntry(String name, boolean temporary) {
        this.name = name;
        this.temporary = temporary;
    }

    /** An entry of the update reply, listed by the check started at startTime. */
    public CacheEntry(UpdateEntry note, long startTime) {
        this(note.getName(), false);
        id = note.getId();
        signature = note.getSignature();
        publishTime = note.getPublishTime();
        flags = note.getFlags();
        this.startTime = startTime;
    }

    /** The row the cursor stands on. */
    public CacheEntry(Cursor cursor) {
        this(cursor.getString(cursor.getColumnIndexOrThrow("f_n")), false);
        id = cursor.getString(cursor.getColumnIndexOrThrow("f_i"));
        signature = cursor.getString(cursor.getColumnIndexOrThrow("sg"));
        status = cursor.getInt(cursor.getColumnIndexOrThrow("st"));
        publishTime = cursor.getLong(cursor.getColumnIndexOrThrow("p_t"));
        flags = cursor.getInt(cursor.getColumnIndexOrThrow("fl"));
        count = cursor.getInt(cursor.getColumnIndexOrThrow("v_c"));
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("f_n", name);
        values.put("f_i", id);
        values.put("sg", signature);
        values.put("st", status);
        values.put("p_t", publishTime);
        values.put("fl", flags);
        values.put("v_c", count);
        return values;
    }

    /** The downloaded copy, in the files folder where AssetLoader looks for a newer one. */
    public File file() {
        return AppEnv.getContext2().getFileStreamPath(name);
    }
}
