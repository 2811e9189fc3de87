package app.cache3;

import android.content.Context;

/** Stored crash-report settings. */
public class AppConfig2 {

    /** Crash files from before this time are removed (all of them when it lies ahead); 0 when none is set. */
    public static long getCleanupTimeMillis(Context context) {
        return context.getSharedPreferences("crash_report", Context.MODE_PRIVATE)
                .getLong("cleanup_time", 0L);
    }
}
