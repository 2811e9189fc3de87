package app.prefs2;

import android.content.Context;

import app.crash.util.StringDecoder;
import app.install.state.CacheManager;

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

    public static String getAppId(Context context) {
        return CacheManager.getAppId();
    }

    public static final String getAppKey(Context context) {
        return CacheManager.getAppKey();
    }
}
