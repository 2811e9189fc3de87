// Stand-in for the app-to-app pay SDK's result reader (not served; a billing SDK): no pay app sends a result.
package vendor.messaging.client.open.api;

import android.content.Intent;

import vendor.messaging.client.open.model.Response;

/**
 * Reads a result the pay app would put on the intent that starts the app's result screen.
 * No pay app is installed here, so only an intent a test builds carries one.
 */
public class BaseTaskChecker {
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_CODE = "code";

    public boolean handleIntent(Intent intent, AppConfig2 handler) {
        if (intent == null || !intent.hasExtra(EXTRA_KIND)) {
            return false;
        }
        Response response = new Response();
        response.kind = intent.getIntExtra(EXTRA_KIND, 0);
        response.code = intent.getIntExtra(EXTRA_CODE, -1);
        handler.onResult(response);
        return true;
    }
}
