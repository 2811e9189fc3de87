// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package sdk.verify.core.api.prepare;

import android.os.Bundle;

/** What the app tells the SDK about itself. */
public interface AppConfig {
    int[] getRequestCodes();

    String getAppKey();

    String getAppId();

    String getChannel();

    String getDeviceTag();

    String getRegionCode();

    Bundle getExtras();

    String getVersionLabel();

    int getVersion();

    boolean isDebug();
}
