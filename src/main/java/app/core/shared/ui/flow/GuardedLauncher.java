package app.core.shared.ui.flow;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a launch action only while its activity can still start screens; otherwise runs the
 * fallback, if any.
 */
public final class GuardedLauncher {
    public static final GuardedLauncher TARGET = new GuardedLauncher();

    public final void launch(Activity activity, Function0<Unit> action, Function0<Unit> fallback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (fallback != null) {
                fallback.invoke();
            }
            return;
        }
        action.invoke();
    }

    // Fills in the fallback when its bit (4) is set in mask.
    public static void launch(GuardedLauncher launcher, Activity activity, Function0<Unit> action, Function0<Unit> fallback, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException();
        }
        launcher.launch(activity, action, (mask & 4) != 0 ? null : fallback);
    }
}
