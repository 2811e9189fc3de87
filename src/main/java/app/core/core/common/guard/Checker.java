package app.core.core.common.guard;

import android.app.Activity;
import android.content.Context;

/**
 * Guards work that needs a live screen.
 */
public final class Checker {
    public static final Checker INSTANCE = new Checker();

    // True when the context is an activity that is finishing or already destroyed.
    public final boolean shouldSkip(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
