// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package app.platform.sdk.core.request;

import android.content.Context;

public final class ComBuyInterceptor {
    public ComBuyInterceptor(Context context) {
    }
}
