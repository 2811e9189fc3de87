package app.app.cache.store;

import app.core.AppEnv;

/**
 * Which analytics events may be sent, from the config value "report_mode": 0 every event, 1 the
 * fixed set of app and session events, 2 none (BundleValidator.isAllowedCode reads it).
 */
public final class AccountRepository {
    public static final String KEY_REPORT_MODE = "report_mode";

    public static int getReportMode() {
        try {
            return Integer.parseInt(AppEnv.getConfig(KEY_REPORT_MODE, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
