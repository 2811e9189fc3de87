/*
 * A watcher that waits for ValueCache to hold a non-empty value, then sets a CacheManager flag and
 * passes a decoded key to ConfigStore.onKey. Outside the test environment it only sets the flag if
 * it is not already set. In the test environment it polls at most six times, one second apart.
 */
package app.auth.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.AppEnv;
import app.device.util.PackageKeys;
import app.device.util.ValueCache;
import app.install.state.CacheManager;
import app.crash.util.StringDecoder;

public class AppSettingsLauncher extends BaseWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A change to this one key in the watched preference file reruns start(). BaseWatcher
        // drops that call while an earlier run is still in progress.
        if (key != null && key.equals(StringDecoder.decode(""))) {
            start();
        }
    }

    @Override
    public boolean isEnabled() {
        return CacheManager.contains(StringDecoder.decode(""));
    }

    @Override
    public String getPrefsName() {
        return PackageKeys.getPackageKey(AppEnv.getContext2());
    }

    @Override
    public void runInBackground() {

        if (!AppEnv.isTestEnv()) {
            if (!isEnabled()) {
                CacheManager.putLong(StringDecoder.decode(""), 1L);
            }
            return;
        }
        int count = 6;
        // The post-decrement limits the body to six passes. count is tested at 6, 5, 4, 3, 2 and
        // 1, and the test at 0 ends the loop.
        while (count-- > 0) {
            if (isEnabled()) {
                break;
            }
            if (!TextUtils.isEmpty(ValueCache.getValue())) {
                CacheManager.putLong(StringDecoder.decode(""), 1L);
                ConfigStore.getInstance().onKey(StringDecoder.decode(""));
                break;
            }
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
        }

    }
}
