package battery.ui.system.bars;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/** System bars of a light screen: dark status bar icons. */
public final class SystemBars {
    public static void initialize(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
    }
}
