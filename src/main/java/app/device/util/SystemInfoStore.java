package app.device.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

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

    /** Whether other apps' packages are hidden from this app (Android 11 package visibility). */
    public static boolean isRestricted() {
        return Build.VERSION.SDK_INT >= 30 && AppEnv.getContext2().checkSelfPermission(
                "android.permission.QUERY_ALL_PACKAGES") != PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the HMS advertising-id service is there to ask. */
    public static boolean isSupported() {
        return AdvertisingIdClient.isAdvertisingIdAvailable(AppEnv.getContext2());
    }
}
