package app.cache9;

import android.content.Context;

/**
 * The config sync's own settings (intervals and counts the server sets).
 */
public final class Settings2 {
    public static long getLong(Context context, String key, long defValue) {
        return context.getSharedPreferences("settings2", Context.MODE_PRIVATE).getLong(key, defValue);
    }
}
