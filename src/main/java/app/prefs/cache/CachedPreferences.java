package app.prefs.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/** Opens each preferences file once and hands back the same instance by name. */
public final class CachedPreferences {
    public static final ConcurrentHashMap<String, SharedPreferences> CACHE = new ConcurrentHashMap<>();

    public static SharedPreferences getPrefs(Context context, String name) {
        SharedPreferences prefs = CACHE.get(name);
        if (prefs == null) {
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            CACHE.put(name, prefs);
        }
        return prefs;
    }
}
