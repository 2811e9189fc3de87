/*
 * Converts dp to pixels with the app's display density, rounding to nearest.
 */
package app.ui.view.units;

import app.core.AppEnv;

public final class DpUtils {
    public static final int dpToPx(int i) {
        return (int) ((i * AppEnv.getContext2().getResources().getDisplayMetrics().density) + 0.5f);
    }
}
