// Stand-in for the app-to-app pay SDK's API object (not served; a billing SDK): the pay app is not installed.
package service.client.auth.core.remote;

import service.client.auth.core.model.LeveledDir;

/**
 * Answers as on a phone without the pay app: isEnabled() is false and send() opens nothing.
 * Only a test may call setInstalled(true); send() still reaches no pay app then.
 */
public class SettingsEntry {
    private static boolean installed;
    private String appId;

    public static void setInstalled(boolean value) {
        installed = value;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isEnabled() {
        return installed;
    }

    public boolean send(LeveledDir request) {
        return false;
    }
}
