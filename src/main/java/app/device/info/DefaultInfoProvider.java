package app.device.info;

import app.stats.core.OaidProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import com.quavetia.qksjercts.R;

import app.bridge.services.InfoProvider;
import app.core.AppEnv;
import app.resources2.LocalizedStrings;

/**
 * InfoProvider from the device and the installed package. The two info-list links (personal
 * information collected, third-party sharing) come from the app's string resources; the screens
 * reach the third-party list through getMacAddress.
 */
public final class DefaultInfoProvider implements InfoProvider {
    public static final DefaultInfoProvider INSTANCE = new DefaultInfoProvider();

    @Override
    public String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    @Override
    public String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public String getBrand(Context context) {
        return Build.BRAND;
    }

    @Override
    public String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager != null ? manager.getNetworkOperatorName() : null;
        return name != null ? name : "";
    }

    @Override
    public String getChannel(Context context) {
        return AppEnv.getChannel();
    }

    @Override
    public String getCountry(Context context) {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getDeviceId(Context context) {
        return AppEnv.getDeviceId();
    }

    @Override
    public String getDeviceName(Context context) {
        return Build.DEVICE;
    }

    @Override
    public String getIpAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @Override
    public String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getMacAddress(Context context) {
        return context.getString(R.string.third_party_info_url);
    }

    // The H5 pages' host is a setting of the app's config; none is built in.
    @Override
    public String getHost(Context context) {
        return LocalizedStrings.INSTANCE.getApiHost();
    }

    @Override
    public String getModel(Context context) {
        return Build.MODEL;
    }

    @Override
    public String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null ? info.getTypeName() : "";
    }

    @Override
    public String getOaid(Context context) {
        return OaidProvider.getOaid();
    }

    @Override
    public String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getSerial(Context context) {
        return Build.SERIAL;
    }

    @Override
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // Milliseconds to add to UTC, daylight saving included.
    @Override
    public int getTimeZoneOffset(Context context) {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    @Override
    public int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    @Override
    public String getUserAgent(Context context) {
        return System.getProperty("http.agent", "");
    }

    @Override
    public String getAppId(Context context) {
        return context.getPackageName();
    }

    @Override
    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    @Override
    public String getPersonalInfoUrl(Context context) {
        return context.getString(R.string.personal_info_url);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
