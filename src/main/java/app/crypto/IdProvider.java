package app.crypto;

import android.content.Context;

import app.core.AppEnv;

/**
 * The app's device id, as the app info holds it.
 */
public final class IdProvider {
    public static String getId(Context context) {
        return AppEnv.getDeviceId();
    }
}
