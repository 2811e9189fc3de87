package env.paths;

import android.util.Log;

import app.crash.util.StringDecoder;

/**
 * Debug log of the environment checks in app/solleza.
 */
public final class Logger {
    public static final String TAG = StringDecoder.decode("");

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logFound(String message) {
        Log.w(TAG, message);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
