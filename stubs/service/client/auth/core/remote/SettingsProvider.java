// Stand-in for the app-to-app pay SDK's API factory (not served; a billing SDK).
package service.client.auth.core.remote;

import android.content.Context;

public final class SettingsProvider {
    private SettingsProvider() {
    }

    public static SettingsEntry get(Context context, String appId, boolean checkSignature) {
        return new SettingsEntry();
    }
}
