/*
 * Supplies a fixed stats configuration with no account id or app key and a secret decoded from an
 * empty byte array. isAllowed simply mirrors isEnabled.
 */
package app.stats.config;

import android.os.Build;

import app.core.AppEnv;
import app.install.state.CacheManager;
import app.device.util.ByteUtils;
import app.device.util.SystemInfoStore;
import app.crash.util.StringDecoder;

public class AccountRepository implements AppConfig2 {

    public static final byte[] EMPTY_BYTES = new byte[]{};

    @Override
    public boolean isEnabled() {
        // Test mode outside a release build turns it off, whatever the SDK level.
        if (AppEnv.isTestMode() && !AppEnv.isReleaseBuild()) {
            return false;
        }
        // Requires API 26 or newer. It then also needs either no stored system info or a positive
        // cached long under the decoded key. A missing long defaults to 0, which fails that check.
        return Build.VERSION.SDK_INT >= 26
                && (!SystemInfoStore.hasStoredInfo() || CacheManager.getLong(StringDecoder.decode(""), 0L) > 0);
    }

    @Override
    public String getAccountId() {
        return null;
    }

    @Override
    public String getSecret() {
        return ByteUtils.decodeString(EMPTY_BYTES);
    }

    @Override
    public boolean isAllowed() {
        return isEnabled();
    }

    @Override
    public String getAppKey() {
        return null;
    }
}
