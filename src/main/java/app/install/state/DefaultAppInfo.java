package app.install.state;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.cache.store2.CacheManager;
import app.crash.util.StringDecoder;
import core.process.info.util.ProcessInfoKt;

/**
 * The app info AppEnv registers in CacheManager, filled from the Context's package manager.
 */
public final class DefaultAppInfo implements CacheManager.AppInfo {

    private static final DefaultAppInfo INSTANCE = new DefaultAppInfo();

    private volatile boolean initialized;
    private Application application;
    private Context context;
    private int versionCode;
    private int buildNumber;
    private String versionName;
    private String channel;
    private String region;
    private boolean debugBuild;
    private String appName;
    private long firstInstallTime;
    private long lastUpdateTime;
    private long startupTime;
    private List<String> permissionList = Collections.emptyList();

    private DefaultAppInfo() {
    }

    public static DefaultAppInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Fills the info from the Context, then takes the values the build passes in.
     * country2 is kept as the build number.
     */
    public void init(Application app, int versionCode, String channel, boolean isDebug,
                     String country, int country2, int offset) {
        initContext(app);
        this.versionCode = versionCode;
        this.channel = channel;
        this.debugBuild = isDebug;
        this.region = country;
        this.buildNumber = country2;
    }

    /**
     * Fills the info from the Context: package info (version, install and update times,
     * requested permissions), the app label, the debuggable flag, the locale's country and the
     * channel marked in the APK.
     */
    public void initContext(Context context) {
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        this.context = appContext;
        if (appContext instanceof Application) {
            this.application = (Application) appContext;
        } else if (context instanceof Application) {
            this.application = (Application) context;
        }
        this.startupTime = System.currentTimeMillis();

        PackageManager pm = appContext.getPackageManager();
        ApplicationInfo appInfo = appContext.getApplicationInfo();
        this.debugBuild = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        this.appName = String.valueOf(appInfo.loadLabel(pm));
        Configuration config = appContext.getResources().getConfiguration();
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? config.getLocales().get(0) : config.locale;
        this.region = locale.getCountry();
        this.channel = ChannelReader.getChannel(appContext);
        try {
            PackageInfo info = pm.getPackageInfo(appContext.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            this.versionName = info.versionName;
            this.versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? (int) info.getLongVersionCode() : info.versionCode;
            this.firstInstallTime = info.firstInstallTime;
            this.lastUpdateTime = info.lastUpdateTime;
            if (info.requestedPermissions != null) {
                this.permissionList = Collections.unmodifiableList(
                        new ArrayList<>(Arrays.asList(info.requestedPermissions)));
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        this.initialized = true;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public int getBuildNumber() {
        return buildNumber;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getRegion() {
        return region;
    }

    /**
     * The application id, which is the package name.
     */
    @Override
    public String getAppId() {
        return context != null ? context.getPackageName() : null;
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode("");
    }

    @Override
    public String getProcessName() {
        return ProcessInfoKt.processName();
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * True in the app's main process (the one named after the package) once initialized.
     */
    @Override
    public boolean isEnabled() {
        Context c = context;
        return c != null && c.getPackageName().equals(getProcessName());
    }

    @Override
    public List<String> getPermissionList() {
        return permissionList;
    }

    @Override
    public String getDeviceId() {
        Context c = context;
        if (c == null) {
            return null;
        }
        return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    /**
     * The package manager keeps one install time, the first one.
     */
    @Override
    public long getInstallTime() {
        return firstInstallTime;
    }

    @Override
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public long getStartupTime() {
        return startupTime;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public boolean isDebugBuild() {
        return debugBuild;
    }

    /**
     * No feature switch is configured in this build.
     */
    @Override
    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public boolean isReleaseBuild() {
        return !debugBuild;
    }

    @Override
    public String getAppName() {
        return appName;
    }
}
