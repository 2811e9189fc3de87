package app.battery.monitor.ui.pager;

import android.app.Activity;
import android.view.View;

/**
 * Leaves a screen from a view: the view shrinks and fades out, then the next step runs (unless the
 * screen has closed meanwhile).
 */
public final class BaseTaskChecker {
    public static final long DURATION = 300L;

    public void animateFrom(Activity activity, View view, Runnable next) {
        view.animate().scaleX(0.8f).scaleY(0.8f).alpha(0f).setDuration(DURATION).withEndAction(() -> {
            if (!activity.isFinishing()) {
                next.run();
            }
        });
    }
}
