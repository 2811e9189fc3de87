// Stand-in for the app-to-app pay SDK's result handler interface (not served; a billing SDK).
package vendor.messaging.client.open.api;

import vendor.messaging.client.open.model.Request;
import vendor.messaging.client.open.model.Response;

public interface AppConfig2 {
    void onAccount(Request request);

    void onResult(Response response);
}
