package app.cache.store2;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppEnv;
import app.install.state.DefaultAppInfo;

/**
 * Holds the instances AppEnv forwards to: the app info, the init callbacks and the id supplier.
 */
public final class CacheManager {

    /**
     * App and install info; DefaultAppInfo fills it from the Context.
     */
    public interface AppInfo {
        Application getApplication();

        Context getContext();

        int getVersionCode();

        int getBuildNumber();

        String getChannel();

        String getRegion();

        String getAppId();

        String getAppKey();

        String getProcessName();

        boolean isInitialized();

        boolean isEnabled();

        List<String> getPermissionList();

        String getDeviceId();

        long getFirstInstallTime();

        long getInstallTime();

        long getLastUpdateTime();

        long getStartupTime();

        String getVersionName();

        boolean isDebugBuild();

        boolean isFeatureEnabled();

        boolean isReleaseBuild();

        String getAppName();
    }

    /**
     * Config values by key; AppEnv reads the asset file itself when none is registered.
     */
    public interface SettingsBridge {
        String getStringFrom(String sub, String key, String fallback);

        String getString(String key, String fallback);

        void addListener(AppEnv.Listener2 listener, String... keys);

        void addCallback(AppEnv.Callback callback, String... keys);
    }

    public interface EventCallback {
        void onEvent(String event, int code, Bundle extras);
    }

    /**
     * Adds its values to the bundle of common info.
     */
    public interface InitCallback {
        void collect(Bundle out, Context context);
    }

    public interface IdSupplier2 {
        String getId();
    }

    private static volatile AppInfo appInfo;
    private static volatile IdSupplier2 idSupplier;
    private static volatile SettingsBridge settingsBridge;
    private static final List<InitCallback> initCallbacks = new CopyOnWriteArrayList<>();

    private CacheManager() {
    }

    public static void setAppInfo(AppInfo info) {
        appInfo = info;
    }

    /**
     * The registered app info; before one is registered, the default one (not yet initialized).
     */
    public static AppInfo getFallbackCallback() {
        AppInfo info = appInfo;
        return info != null ? info : DefaultAppInfo.getInstance();
    }

    public static void setSettingsBridge(SettingsBridge bridge) {
        settingsBridge = bridge;
    }

    public static SettingsBridge getSettingsBridge() {
        return settingsBridge;
    }

    private static volatile EventCallback eventCallback;

    /** The analytics sink the events go to; none is registered, the events are dropped. */
    public static EventCallback getEventCallback() {
        return eventCallback;
    }

    public static void setEventCallback(EventCallback callback) {
        eventCallback = callback;
    }

    /**
     * Adds the callback to the ones getInitCallbacks() hands out.
     */
    public static void setInitCallback(InitCallback callback) {
        if (callback != null) {
            initCallbacks.add(callback);
        }
    }

    public static List<InitCallback> getInitCallbacks() {
        return initCallbacks;
    }

    public static void setIdSupplier(IdSupplier2 supplier) {
        idSupplier = supplier;
    }

    public static IdSupplier2 getIdSupplier() {
        return idSupplier;
    }
}
