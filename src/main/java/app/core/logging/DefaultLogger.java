package app.core.logging;

import android.util.Log;

import app.ui.anim.Logger;

/**
 * Prints the app's log lines to the Android log.
 */
public final class DefaultLogger implements Logger.Printer {
    public static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    @Override
    public void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    @Override
    public void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        Log.e(tag, format(format, args), tr);
    }

    @Override
    public void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }
}
