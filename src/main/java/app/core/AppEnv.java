/*
 * Static facade over runtime app info, settings and events. Both init overloads register the
 * DefaultAppInfo singleton with CacheManager and then initialize it, and most getters forward to
 * whatever CacheManager.getFallbackCallback() returns. Settings calls go through
 * CacheManager.getSettingsBridge() and degrade when it is null: config lookups return the
 * fallback, registrations are dropped, and asset properties are read straight from the assets.
 * Events reach CacheManager's event callback only when one is set.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import app.device.util.IoUtils;
import app.install.state.DefaultAppInfo;
import app.cache.store2.CacheManager;
import app.cache.store2.Store;
import app.core.account.AccountRepository;
import com.quavetia.qksjercts.R;

/**
 * 运行时环境信息的静态入口，转发至 CacheManager 中登记的实例。
 */
public class AppEnv {
    /**
     * Receives a single string value for keys registered through addListener; when it fires
     * depends on the settings bridge.
     */
    public interface Listener2 {
        void onResult(String value);
    }

    /**
     * Receives a key together with a map of ids for keys registered through addCallback.
     */
    public interface Callback {
        void onResult(String key, Map<String, String> ids);
    }

    public static void init(Application app, int versionCode, String channel,
                            boolean isDebug, String country, int country2, int offset) {
        // Registration comes first, so CacheManager already holds the instance while its init
        // runs.
        CacheManager.setAppInfo(DefaultAppInfo.getInstance());
        DefaultAppInfo.getInstance().init(app, versionCode, channel, isDebug, country, country2, offset);
    }

    /**
     * Takes only a Context; it registers the same singleton as the full overload but initializes
     * it through initContext.
     */
    public static void init(Context context) {
        CacheManager.setAppInfo(DefaultAppInfo.getInstance());
        DefaultAppInfo.getInstance().initContext(context);
    }

    /**
     * Like the getters below, this reads the fallback callback on every call and caches nothing
     * here.
     */
    public static Application getApplication() {
        return CacheManager.getFallbackCallback().getApplication();
    }

    public static Context getContext2() {
        return CacheManager.getFallbackCallback().getContext();
    }

    public static int getVersionCode() {
        return CacheManager.getFallbackCallback().getVersionCode();
    }

    public static int getBuildNumber() {
        return CacheManager.getFallbackCallback().getBuildNumber();
    }

    public static String getChannel() {
        return CacheManager.getFallbackCallback().getChannel();
    }

    public static String getRegion() {
        return CacheManager.getFallbackCallback().getRegion();
    }

    public static String getAppId() {
        return CacheManager.getFallbackCallback().getAppId();
    }

    public static String getAppKey() {
        return CacheManager.getFallbackCallback().getAppKey();
    }

    public static String getProcessName() {
        return CacheManager.getFallbackCallback().getProcessName();
    }

    public static boolean isInitialized() {
        return CacheManager.getFallbackCallback().isInitialized();
    }

    /**
     * True only on the main thread; on a thread with no Looper, myLooper() is null and the result
     * is false.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * A settings bridge, when present, answers alone and the assets are not read. Otherwise sub
     * names a properties file in assets: for sub a.properties holding the line x=1, key x yields 1
     * and any other key yields fallback.
     */
    public static String getAssetProperty(String sub, String key, String fallback) {
        CacheManager.SettingsBridge store = CacheManager.getSettingsBridge();
        if (store != null) {
            return store.getStringFrom(sub, key, fallback);
        }
        InputStream stream = null;
        try {
            stream = getContext2().getAssets().open(sub);
            Properties properties = new Properties();
            properties.load(stream);
            return properties.getProperty(key, fallback);
        } catch (IOException e) {
            return fallback;
        } finally {
            // Runs after the return value is computed, so the stream is closed on both the success
            // and IOException paths.
            IoUtils.close(stream);
        }
    }

    /**
     * Without a settings bridge there is no other source, so the fallback is returned.
     */
    public static String getConfig(String key, String fallback) {
        CacheManager.SettingsBridge store = CacheManager.getSettingsBridge();
        if (store != null) {
            return store.getString(key, fallback);
        }
        return fallback;
    }

    /**
     * With no bridge the listener is discarded without notice and is not kept for a bridge set
     * later.
     */
    public static void addListener(Listener2 listener, String... keys) {
        CacheManager.SettingsBridge store = CacheManager.getSettingsBridge();
        if (store != null) {
            store.addListener(listener, keys);
        }
    }

    /**
     * Same as addListener: dropped when no bridge exists.
     */
    public static void addCallback(Callback callback, String... keys) {
        CacheManager.SettingsBridge store = CacheManager.getSettingsBridge();
        if (store != null) {
            store.addCallback(callback, keys);
        }
    }

    public static Store getStore() {
        return null;
    }

    public static boolean isEnabled() {
        return CacheManager.getFallbackCallback().isEnabled();
    }

    public static boolean isAccountEnabled() {
        return AccountRepository.isEnabled();
    }

    public static void registerInitCallback(CacheManager.InitCallback callback) {
        CacheManager.setInitCallback(callback);
    }

    public static List<String> getPermissionList() {
        return CacheManager.getFallbackCallback().getPermissionList();
    }

    public static String getDeviceId() {
        return CacheManager.getFallbackCallback().getDeviceId();
    }

    public static long getFirstInstallTime() {
        return CacheManager.getFallbackCallback().getFirstInstallTime();
    }

    public static long getInstallTime() {
        return CacheManager.getFallbackCallback().getInstallTime();
    }

    public static long getLastUpdateTime() {
        return CacheManager.getFallbackCallback().getLastUpdateTime();
    }

    public static long getStartupTime() {
        return CacheManager.getFallbackCallback().getStartupTime();
    }

    public static String getVersionName() {
        return CacheManager.getFallbackCallback().getVersionName();
    }

    /** A build for outside mainland China (by the region the app runs in). */
    public static boolean isGlobal() {
        // Case-insensitive, so cn also counts as mainland, while a null or empty region makes this
        // true.
        return !"CN".equalsIgnoreCase(getRegion());
    }

    public static boolean isDebugBuild() {
        return CacheManager.getFallbackCallback().isDebugBuild();
    }

    public static boolean isFeatureEnabled() {
        return CacheManager.getFallbackCallback().isFeatureEnabled();
    }

    public static boolean isReleaseBuild() {
        return CacheManager.getFallbackCallback().isReleaseBuild();
    }

    public static String getAppName() {
        return CacheManager.getFallbackCallback().getAppName();
    }

    /**
     * The permission guide's icon and message when its config sets none: the app's icon and a
     * string of the guide.
     */
    public static int getDefaultIconRes() {
        // Reads the icon resource id from the manifest's application entry; it is 0 when no icon
        // is declared.
        return getContext2().getApplicationInfo().icon;
    }

    public static CharSequence getDefaultMessage() {
        return getContext2().getString(R.string.guide_default_message);
    }

    public static void sendEvent(String event, int code, Bundle extras) {
        // Read once into a local so the null check and the call use the same reference.
        CacheManager.EventCallback callback = CacheManager.getEventCallback();
        // Without a registered callback the event is dropped.
        if (callback == null) {
            return;
        }
        callback.onEvent(event, code, extras);
    }

    public static void sendBundle(String event, int code, Bundle extras) {
        // Identical to sendEvent, with no separate bundle handling.
        sendEvent(event, code, extras);
    }

    /** A test build: one built for debugging. */
    public static boolean isTestMode() {
        return isDebugBuild();
    }

    /** Data is collected in the app's main process. */
    public static boolean isCollectEnabled() {
        return isEnabled();
    }

    /** Start-up tasks run in the app's main process. */
    public static boolean isStartupTaskEnabled() {
        return isEnabled();
    }

    /** Writes the install-state store to disk now. */
    public static void commit() {
        // Fully qualified because the imported CacheManager is a different class, from
        // app.cache.store2.
        app.install.state.CacheManager.commit();
    }
}
