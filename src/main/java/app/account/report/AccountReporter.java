/*
 * Forwards a named stage to the shared AppConfig instance, which does the reporting.
 */
package app.account.report;

import android.content.Context;

import app.account.config.AppConfig;

public class AccountReporter {
    public static void report(Context context, String stage) {
        AppConfig.getInstance(context, null, false).report(stage);
    }
}
