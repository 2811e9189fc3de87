/*
 * Opens a named SharedPreferences file with mode 4 (MODE_MULTI_PROCESS), using the application
 * context when one is available.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {
    public static final SharedPreferences getPrefs(Context context, String str) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return context.getSharedPreferences(str, 4);
    }
}
