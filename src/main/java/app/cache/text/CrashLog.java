package app.cache.text;

import android.util.Log;

/** The crash SDK's log. */
public final class CrashLog {
    public static final String TAG = "CrashReport";

    public static void w(String format, Object... args) {
        Log.w(TAG, args.length == 0 ? format : String.format(format, args));
    }
}
