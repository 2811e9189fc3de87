/*
 * Deprecated helpers that return AppEnv's app id and app key and ignore their Context argument.
 * The static block decodes several strings and discards the results.
 */
package app.prefs2;

import android.content.Context;

import app.crash.util.StringDecoder;
import app.core.AppEnv;

@Deprecated
public class LegacyPrefsUtils {
    static {
        StringDecoder.decode("EAY=");
        StringDecoder.decode("AQ0=");
        StringDecoder.decode("AQk=");
        StringDecoder.decode("FgY=");
        StringDecoder.decode("BRE=");
        StringDecoder.decode("Fgo=");
    }

    public static String getUserId(Context context) {
        return AppEnv.getAppId();
    }

    public static final String getSessionId(Context context) {
        return AppEnv.getAppKey();
    }
}
