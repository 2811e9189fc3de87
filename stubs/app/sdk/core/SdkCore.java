// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package app.sdk.core;

import android.content.Context;
import android.os.Bundle;

/** The SDK's core: no account session exists here. */
public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    /** The signed-in session, or null when nobody has signed in. */
    public static Session getSession() {
        return null;
    }

    public boolean hasSession() {
        return false;
    }

    /** The SDK's own analytics: it has no account server to send to, so nothing is kept. */
    public void track(int eventId, Bundle params) {
    }

    /** A signed-in session; reports server error codes to the account server. */
    public interface Session {
        void report(Context context, int code, String message);
    }
}
