// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package app.platform.sdk.core.request;

import android.content.Context;

/** Parses the account server's answer for one request type. */
public final class HttpLoader {
    public final int type;

    public HttpLoader(Context context, int type) {
        this.type = type;
    }
}
