// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package app.platform.sdk.net;

import android.content.Context;

/** The SDK's request client. */
public final class RequestClient {
    private static RequestClient instance;

    public static synchronized RequestClient getInstance(Context context) {
        if (instance == null) {
            instance = new RequestClient();
        }
        return instance;
    }

    public RequestBuilder newBuilder() {
        return new RequestBuilder();
    }
}
