package app.cache9;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.cache.throttle.UsageHelper;

public final class ForegroundTracker {

    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Activities started but not yet stopped. Each call to register keeps its own count.
            private int startedCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the 0 to 1 step reports foreground. When the next activity starts before
                // the previous one stops, switching screens does not toggle the state.
                if (++startedCount == 1) {
                    UsageHelper.onStateChanged(AppState.APP_FOREGROUND);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Only the 1 to 0 step reports background.
                if (--startedCount == 0) {
                    UsageHelper.onStateChanged(AppState.APP_BACKGROUND);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
