package app.device.util;

import android.content.Intent;
import android.net.Uri;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import app.core.AppEnv;

/**
 * What the device offers the app.
 */
public final class SystemInfoStore {

    /** Whether some app on the device opens web links. */
    public static boolean hasBrowser() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        return !AppEnv.getContext2().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** Whether the HMS advertising-id service is there to ask. */
    public static boolean isSupported() {
        return AdvertisingIdClient.isAdvertisingIdAvailable(AppEnv.getContext2());
    }
}
