package app.device.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import android.text.TextUtils;

import app.core.AppEnv;
import app.flag.FlagStore;
import app.install.state.CacheManager;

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

    /** Device settings are not read before the user agrees to the privacy policy. */
    public static boolean isBlocked() {
        return !FlagStore.PROVIDER.get().isEnabled(AppEnv.getContext2());
    }

    /** The device setting read on an earlier run, kept in the install-state store. */
    public static String loadSetting() {
        return CacheManager.getString("secure_setting", "");
    }

    public static void saveSetting(String value) {
        CacheManager.putString("secure_setting", value);
    }

    /** Whether a device setting is kept from an earlier run. */
    public static boolean hasStoredInfo() {
        return !TextUtils.isEmpty(loadSetting());
    }

    public static boolean isEnabled() {
        return hasStoredInfo();
    }
}
