package app.lifecycle;

import android.util.Log;

/** The hot-patch parts' log of patch results and download errors. */
public final class AppConfig2 {
    public static final String TAG = "patch";

    public static void log(String event, String key, String value) {
        Log.i(TAG, event + " " + key + " " + value);
    }

    public static void logMeta(String result, String meta) {
        Log.i(TAG, result + " " + meta);
    }

    public static void logError(String event, String message) {
        Log.w(TAG, event + " " + message);
    }
}
