package app.cache.throttle;

import app.cache9.AppState;

/**
 * Process-wide usage state the sync throttle reads.
 */
public final class UsageHelper {
    /** The app's last foreground/background step, null until the first activity starts. */
    public static volatile AppState state;

    public static void onStateChanged(AppState newState) {
        state = newState;
    }
}
