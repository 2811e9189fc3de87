/*
 * Supplies shared Interpolator instances as static final fields, so callers reuse one object each
 * instead of allocating their own. Class initialization runs the static blocks and field
 * initializers top to bottom the first time the class is used.
 */
package app.ui.anim;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {
    // Created but not kept.
    static {
        new LinearInterpolator();
        new LinearOutSlowInInterpolator();
    }

    public static final android.view.animation.Interpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();

    public static final android.view.animation.Interpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();

    // Created but not kept.
    static {
        new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
    }

    /**
     * Holds no state, so one shared instance can serve any number of animations at once. Worked
     * values: x=0 gives 0, x=0.5 gives 0.96875, and x=1 gives 1. On 0..1 the curve climbs fast
     * early and levels off without passing 1.
     */
    public static final android.view.animation.Interpolator OVERSHOOT = new Interpolator() {

        // Quintic ease-out: (x - 1)^5 + 1.
        @Override
        public float getInterpolation(float x) {
            float shifted = x - 1.0f;
            return shifted * shifted * shifted * shifted * shifted + 1.0f;
        }
    };
}
