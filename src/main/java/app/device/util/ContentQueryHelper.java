package app.device.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.crash.util.StringDecoder;

/**
 * Reads a flag a content provider offers: the first column of its first row, non-zero when set.
 */
public final class ContentQueryHelper {
    public static boolean queryFlag(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(StringDecoder.decode("")), null, null, null, null);
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) != 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
