package app.plugin.info;

import android.content.Context;
import android.content.pm.PackageManager;

/** A plugin or host app as the notifications and installs show it. */
public class PluginInfo {
    public String title;
    public String hostName;
    public String packageName;
    public String minVersion;

    // What the install prompt (app.dialog2) shows and reports.
    public String downloadUrl;
    public String dataUrl;
    public String iconUrl;
    public String positiveText;
    public int versionCode;

    // Where the plugin comes from, which the prompt's reports tell apart.
    public boolean builtIn;
    public boolean googlePlay;
    public boolean pluginType;
    public boolean downloadPage;
    public boolean remote;
    public boolean disabled;
    public boolean shown;

    public boolean isBuiltIn() {
        return builtIn;
    }

    public boolean isGooglePlay() {
        return googlePlay;
    }

    public boolean isPluginType() {
        return pluginType;
    }

    public boolean isDownloadPage() {
        return downloadPage;
    }

    public boolean isRemote() {
        return remote;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /** 1 when the plugin's package is installed on the device, else 0. */
    public int getInstallState(Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return 1;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    public void markShown() {
        shown = true;
    }
}
