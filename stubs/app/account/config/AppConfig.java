// Stand-in for the account SDK's config and stage reporter (private, not served; a sign-in
// service, so not rebuilt): one instance, and a stage report goes nowhere, as with no account server.
package app.account.config;

import android.content.Context;

public final class AppConfig {
    private static AppConfig instance;

    public static synchronized AppConfig getInstance(Context context, Object listener, boolean debug) {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void report(String stage) {
    }
}
