package app.cache.text;

import android.os.SystemClock;

/** The process's run so far: when the crash SDK came up, and for how long it has run. */
public final class RuntimeInfo {
    public static final RuntimeInfo INSTANCE = new RuntimeInfo();

    public final long startUptime = SystemClock.uptimeMillis();

    public static RuntimeInfo getInstance() {
        return INSTANCE;
    }

    public long getRunTime() {
        return SystemClock.uptimeMillis() - startUptime;
    }
}
