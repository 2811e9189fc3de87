package app.core.common.ui;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Lays the splash screen under a translucent status bar with dark icons.
 */
public final class StartupInitializer {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void setup(Activity activity, ActivityProgressBinding binding) {
            QMUIStatusBarHelper.translucent(activity);
            QMUIStatusBarHelper.setStatusBarLightMode(activity);
        }
    }
}
