// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package app.sdk.core;

/** The SDK's core: no account session exists here. */
public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    /** The signed-in session, or null when nobody has signed in. */
    public static Object getSession() {
        return null;
    }

    public boolean hasSession() {
        return false;
    }
}
