// Stand-in for the app-to-app pay SDK's result-side API factory (not served; a billing SDK).
package vendor.messaging.client.open.api;

import android.content.Context;

public final class AppConfig {
    private AppConfig() {
    }

    public static BaseTaskChecker createChecker(Context context, String appId, boolean checkSignature) {
        return new BaseTaskChecker();
    }
}
