// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package sdk.verify.core.setup;

import android.content.Context;

public final class SdkSetup {
    public static void setupDefaults(Context context, String hint) {
    }
}
