package app.resources2;

import android.os.Build;

import app.core.AppEnv;
import app.crash.util.StringDecoder;

public final class LocalizedStrings {
    /** The app config's key of the VIP backend's host. */
    public static final String API_HOST_KEY = "api_host";

    public static final LocalizedStrings INSTANCE = new LocalizedStrings();

    public final String getTitleText() {
        return StringDecoder.decode("");
    }

    public final String getSubtitle() {
        return StringDecoder.decode("");
    }

    public final String getHint() {
        return StringDecoder.decode("");
    }

    // The VIP backend's host is a setting of the app's config; none is built in.
    public final String getApiHost() {
        return AppEnv.getConfig(API_HOST_KEY, StringDecoder.decode(""));
    }

    public final String getAppId() {
        return StringDecoder.decode("");
    }

    public final String get() {
        return StringDecoder.decode("");
    }

    public final String getEquityType() {
        return StringDecoder.decode("");
    }

    public final String getSignKey() {
        return StringDecoder.decode("");
    }

    public final String getSecretKey() {
        return StringDecoder.decode("");
    }

    public final String getAppVersion() {
        return AppEnv.getVersionName();
    }

    public final String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
