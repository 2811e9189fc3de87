package app.ui.main.services;

import app.core.AppEnv;

/**
 * AppUtils from the app's environment: the title is the application label.
 */
public final class AppLabels implements AppUtils {
    public static final AppLabels INSTANCE = new AppLabels();

    @Override
    public String getTitle() {
        return AppEnv.getAppName();
    }
}
