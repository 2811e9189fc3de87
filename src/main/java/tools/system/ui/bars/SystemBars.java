package tools.system.ui.bars;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/** Status bar of a light list screen: the content goes under a see-through bar with dark icons. */
public final class SystemBars {
    public static void setupEnterTransition(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }

    public static void setupExitTransition(Activity activity) {
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }
}
