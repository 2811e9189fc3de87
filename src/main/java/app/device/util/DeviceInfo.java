/*
 * Gathers device facts: a support check based on build type, OS level and a cached counter; a
 * secure setting; a value read from a text file; and the OpenGL ES version. Keys, paths and
 * service names come from StringDecoder each time a method runs. getSecureSetting looks in the
 * static cachedSetting first, then in SystemInfoStore, then in Settings.Secure, and saves any
 * value it finds back to the store. init clears the static field and then calls getSecureSetting,
 * so the value is loaded again from the store or the system.
 */
package app.device.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import app.core.AppEnv;
import app.install.state.CacheManager;
import app.crash.util.StringDecoder;

public class DeviceInfo {

    public static boolean isSupported() {
        // A debug build counts as unsupported unless it is also flagged as a release build.
        if (AppEnv.isDebugBuild() && !AppEnv.isReleaseBuild()) return false;
        // Anything below Android 8.0 (API 26) is unsupported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;
        if (SystemInfoStore.isEnabled()) {
            // The default of 0 means a missing cache entry also makes the device unsupported.
            long flag = CacheManager.getInt(StringDecoder.decode(""), 0L);
            if (flag <= 0) return false;
        }
        return true;
    }

    /**
     * An empty or null value means nothing is loaded yet, so an empty result is looked up again on
     * every call.
     */
    public static String cachedSetting = "";

    /** Reads the device setting again (after an app update). */
    public static void init(Context ctx) {
        cachedSetting = "";
        getSecureSetting(ctx);
    }

    public static String getSecureSetting(Context ctx) {
        // When the store is blocked, the method returns an empty string and never reads or changes
        // the cache.
        if (SystemInfoStore.isBlocked()) return "";
        if (TextUtils.isEmpty(cachedSetting)) {
            cachedSetting = SystemInfoStore.loadSetting();
            if (TextUtils.isEmpty(cachedSetting)) {
                try {
                    String settingKey = StringDecoder.decode("");
                    // Settings.Secure.getString gives null for an absent setting, which can leave
                    // cachedSetting null and return null; isEmpty treats null as empty, so the
                    // next call tries again.
                    cachedSetting = Settings.Secure.getString(
                            ctx.getContentResolver(), settingKey);
                } catch (Exception ignored) {}
                // Only a non-empty value is saved, so a missing setting is never stored in
                // SystemInfoStore.
                if (!TextUtils.isEmpty(cachedSetting)) {
                    SystemInfoStore.saveSetting(cachedSetting);
                }
            }
        }
        return cachedSetting;
    }

    @Deprecated
    public static String getLegacyId(Context ctx) {
        // Always returns null, whatever the context.
        return null;
    }

    // Scans the first lines of a file for a matching line and returns the trimmed text after its separator
    public static String readFileValue() {
        final String path = StringDecoder.decode("");
        final String key = StringDecoder.decode("");
        final String separator = StringDecoder.decode("");
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
            // Reads at most 99 lines, with lineNum running from 1 to 99, so a match further down
            // is never found.
            for (int lineNum = 1; lineNum < 100; lineNum++) {
                String currentLine = reader.readLine();
                if (currentLine == null) break;
                // Matching runs on the lowercased line, so the value returned is lowercase too.
                String lowerLine = currentLine.toLowerCase(Locale.US);
                int pos = lowerLine.indexOf(key);
                int separatorPos = lowerLine.indexOf(separator);
                // The key and the separator are found separately, so the key may come after the
                // separator. A separator in the first column does not count, and the value is all
                // the text after the first separator.
                if (pos > -1 && separatorPos > 0) {
                    String value = lowerLine.substring(separatorPos + 1);
                    // The substring is empty only when the separator ends the line. A value made
                    // only of whitespace is returned as an empty string after trim.
                    if (TextUtils.isEmpty(value)) {
                        return null;
                    } else {
                        value = value.trim();
                        return value;
                    }
                }
            }
        } catch (IOException e) {
            // ignore
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        // Null is returned when the file is missing or unreadable, or when no line within the
        // limit matches.
        return null;
    }

    public static String getGlVersion(Context ctx) {
        String serviceName = StringDecoder.decode("");
        ActivityManager am = (ActivityManager) ctx.getSystemService(serviceName);
        if (am != null) {
            ConfigurationInfo info = am.getDeviceConfigurationInfo();
            if (info != null) return info.getGlEsVersion();
        }
        // Returns an empty string when there is no ActivityManager or no configuration info.
        return "";
    }
}
