/*
 * Keeps process-wide cached user tag state read from remote prefs and passes configuration to
 * WorkSettings. init stores the config and, when collection is on, warms the cached value after
 * six seconds. getCachedStatus resolves a status from CacheManager or from a remote pref. Its
 * first call also schedules syncState one second later, which hands a work entry to WorkSettings.
 * All of this state lives in static fields shared by every caller.
 */
package app.stats.config;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import bolts.Continuation;
import bolts.Task;

import app.core.AppEnv;
import app.install.state.CacheManager;
import app.prefs2.RemotePrefs;
import app.usertag.work.WorkSettings;
import app.crash.util.StringDecoder;

import androidx.work.Data;

public class UserTagManager {
    public static final String KEY_NAME = new String(StringDecoder.decode(""));
    public static String cache = "";
    /**
     * -2 means unknown. Only 0 and 1 are kept without another lookup on later calls.
     */
    public static int cachedStatus = -2;
    /**
     * Set by the first getCachedStatus call so that later calls do not schedule syncState again.
     */
    public static boolean started = false;

    /**
     * Reads key from the remote prefs store named by the decoded string, passing default_ through
     * as the fallback.
     */
    public static String getRemoteValue(String key, String default_) {
        return RemotePrefs.getStringChecked(AppEnv.getContext2(), StringDecoder.decode(""), key, default_);
    }

    public static void init(AppConfig2 iAppConfig) {
        System.currentTimeMillis();
        WorkSettings.get().setConfig(iAppConfig);
        if (AppEnv.isCollectEnabled()) {
            // The Bolts continuation runs after 6000 ms and fills the cache through
            // getCachedValue. Its result is ignored.
            Task.delay(6000L).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) {
                    UserTagManager.getCachedValue();
                    return null;
                }
            });
        }
    }

    public static void syncState() {
        // Builds a work Data entry holding a zero long and one string, and stores it in
        // WorkSettings under a decoded name.
        Data.Builder builder = new Data.Builder();
        builder.putLong(StringDecoder.decode(""), 0L);
        builder.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        Data entry = builder.build();
        WorkSettings.get().setEntry(StringDecoder.decode(""), entry);
    }

    public static Map<String, ?> getRemoteAll() {
        return RemotePrefs.getAllVersion2(AppEnv.getContext2(), StringDecoder.decode(""));
    }

    public static void setExecutor(ExecutorService executorService) {
        WorkSettings.get().setExecutor(executorService);
    }

    public static int getCachedStatus() {
        int newStatus;
        // 1 and 0 are settled states; anything else is looked up again
        if (cachedStatus != 1 && cachedStatus != 0) {
            // A system status of 0 or 1 wins and is cached; any other value falls through to the
            // remote pref.
            int systemStatus = CacheManager.getStatusCode();
            if (systemStatus == 1 || systemStatus == 0) {
                cachedStatus = systemStatus;
                newStatus = systemStatus;
            } else {
                int i2;
                // The fallback is the string "-2", so a missing pref parses to -2. An unparsable
                // value such as "x" also becomes -2. A parsed value such as 5 is cached but is
                // neither 0 nor 1, so the next call looks it up again.
                String value = getRemoteValue(LeveledDir.KEY, -2 + "");
                if (!TextUtils.isEmpty(value)) {
                    try {
                        i2 = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        i2 = -2;
                    }
                    cachedStatus = i2;
                    newStatus = i2;
                } else {
                    newStatus = -2;
                }
            }
        } else {
            newStatus = cachedStatus;
        }
        // This runs once per process whichever branch produced the status. The sync is scheduled
        // only when startup tasks are enabled.
        if (!started) {
            started = true;
            if (AppEnv.isStartupTaskEnabled()) {
                Task.delay(1000L).continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) {
                        UserTagManager.syncState();
                        return null;
                    }
                });
            }
        }
        return newStatus;
    }

    /**
     * Returns the cached string when set. Otherwise it parses a JSON object from remote prefs and
     * takes one field with optString. Malformed JSON is swallowed and yields an empty string. An
     * empty result is not cached, so the next call reads the prefs again.
     */
    public static String getCachedValue() {
        String str = "";
        if (!TextUtils.isEmpty(cache)) {
            str = cache;
        } else {
            String json = getRemoteValue(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    str = new JSONObject(json).optString(StringDecoder.decode(""));
                } catch (Exception ignored) {
                }
                if (!TextUtils.isEmpty(str)) {
                    cache = str;
                }
            }
        }
        return str;
    }
}
