/*
 * Builds a signed parameter set for a request and hands it to the SettingsEntry for the app,
 * reporting failure to a PayListener. send is the entry point. It stores the listener on the
 * singleton, records app id and secret in SessionConfig, and looks up the SettingsEntry. Only when
 * that entry is enabled does it call buildParams and send the resulting LeveledDir. The
 * AuthListener sits in a static slot written by addListener and read by getListener.
 */
package app.sign;

import android.content.Context;
import android.util.Log;

import java.util.TreeMap;

import service.client.auth.core.model.LeveledDir;
import service.client.auth.core.remote.SettingsEntry;
import service.client.auth.core.remote.SettingsProvider;

import app.crash.util.StringDecoder;
import trade.battery.matrices.paidguide.pay.AuthListener;
import trade.battery.matrices.paidguide.pay.PayListener;

public final class EventTracker {
    public static final EventTracker instance = new EventTracker();
    public static AuthListener listener;
    /**
     * Overwritten by each send, so get returns the listener passed to the most recent call.
     */
    public PayListener callback;

    public final LeveledDir buildParams(RequestParams requestParam) {
        // Whole seconds since the epoch as a decimal string; 1700000000123 ms becomes
        // "1700000000".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // Generated once per call and used both in the signed map and on the returned object.
        String deviceId = SignUtil.randomToken();
        String clientKey = requestParam.getClientKey();
        String platform = StringDecoder.decode("");
        // TreeMap keeps keys sorted, so buildSign sees the pairs in a fixed order whatever the
        // insertion order; level below carries the same values, but signature is computed from
        // this map alone.
        TreeMap<String, String> params = new TreeMap<>();
        params.put(StringDecoder.decode(""), requestParam.getAppId());
        params.put(StringDecoder.decode(""), clientKey);
        params.put(StringDecoder.decode(""), requestParam.getSecretKey());
        params.put(StringDecoder.decode(""), platform);
        params.put(StringDecoder.decode(""), time);
        params.put(StringDecoder.decode(""), deviceId);
        // Side effect: the client key is recorded for the session before the signature is built.
        SessionConfig.instance.setClientKey(clientKey);
        LeveledDir level = new LeveledDir();
        level.appId = requestParam.getAppId();
        level.deviceId = deviceId;
        level.platform = platform;
        level.secret = requestParam.getSecretKey();
        level.clientKey = clientKey;
        level.signature = SignUtil.buildSign(params);
        level.timestamp = time;
        return level;
    }

    public final AuthListener getListener() {
        return listener;
    }

    public final PayListener get() {
        return callback;
    }

    public static void send(Context context, RequestParams params, PayListener actionListener) {
        instance.callback = actionListener;
        if (DebugLog.isEnabled()) {
            Log.v(StringDecoder.decode(""), StringDecoder.decode("") + params);
        }
        SessionConfig.instance.setAppId(params.getAppId());
        SessionConfig.instance.setSecret(params.getSecret());

        // setAppId is applied to the returned entry before its enabled state is checked.
        SettingsEntry settingEntry = SettingsProvider.get(context, params.getAppId(), false);
        settingEntry.setAppId(params.getAppId());
        try {
            // When the entry is disabled, buildParams never runs and only onFailure fires,
            // provided a listener was given.
            if (settingEntry.isEnabled()) {
                LeveledDir level = instance.buildParams(params);

                if (DebugLog.isEnabled()) {
                    Log.v(StringDecoder.decode(""), StringDecoder.decode("")
                        + level.appId
                        + StringDecoder.decode("")
                        + level.secret
                        + StringDecoder.decode("")
                        + level.clientKey
                        + StringDecoder.decode("")
                        + level.signature
                        + StringDecoder.decode("")
                        + level.platform
                        + StringDecoder.decode("")
                        + level.timestamp
                        + StringDecoder.decode("")
                        + level.deviceId);
                }
                settingEntry.send(level);
            } else if (actionListener != null) {
                actionListener.onFailure();
            }
        } catch (Exception e) {
            if (actionListener != null) actionListener.onFailure();
        }
    }

    /**
     * Replaces rather than adds: only the last AuthListener registered is kept.
     */
    public static void addListener(AuthListener params) {
        listener = params;
    }
}
