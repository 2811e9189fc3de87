/*
 * Decides whether an event code and its Bundle may be reported, and rewrites the accepted entries
 * in place. validateBundle first checks the report mode from AccountRepository and then
 * BundleFilter. It rejects codes that are zero, negative or even, and bundles with more than 60
 * keys, then passes each key to BundleValues through checkValue, which can rename and shorten
 * entries in that same bundle. validateProxy and isMissingInfo look at the device id and token of
 * a ChannelInfoProxy.
 */
package app.bundle.validation;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

import app.app.cache.store.AccountRepository;
import app.channel.info.ChannelInfoProxy;
import app.channel.info.EventReporter;
import app.crash.util.StringDecoder;
import app.filter.BundleFilter;

public class BundleValidator {
    static {
        new SparseArray<>();
    }

    /**
     * Returns true when either field is empty. Returns false when either field matches its decoded
     * string ignoring case, or when the two differ. It throws only when both are present and
     * equal.
     */
    public static boolean validateProxy(ChannelInfoProxy proxy) {
        if (isMissingInfo(proxy)) {
            return true;
        }
        String deviceId = proxy.getDeviceId();
        String token = proxy.getToken();
        boolean deviceIdEmpty = TextUtils.isEmpty(deviceId) || deviceId.equalsIgnoreCase(StringDecoder.decode(""));
        boolean tokenEmpty = TextUtils.isEmpty(token) || token.equalsIgnoreCase(StringDecoder.decode(""));
        // Two present but identical values are rejected
        if (deviceIdEmpty || tokenEmpty || !deviceId.equals(token)) {
            return false;
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    /**
     * Returns false at the first failed check. A null bundle with an allowed, positive, odd code
     * is accepted as it is. Accepted entries are rewritten in the passed bundle itself, because
     * that bundle is handed to checkValue as the target.
     */
    public static boolean validateBundle(int eventCode, Bundle bundle) {
        if (!isAllowedCode(eventCode) || !BundleFilter.accept(eventCode, bundle)) {
            return false;
        }
        // Codes such as 0, -3 or 84047222 are reported and rejected here. 84047221 is positive and
        // odd, so it goes on to the key checks.
        if (eventCode <= 0 || eventCode % 2 == 0) {
            EventReporter.report(intToString(eventCode), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } else if (bundle == null) {
            return true;
        } else {
            // Copying the key set keeps the loop independent of the removals and insertions that
            // checkValue makes in the same bundle.
            Set<String> keys = new HashSet<>(bundle.keySet());
            if (keys.size() > 60) {
                EventReporter.report(intToString(eventCode), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
            // Worked out once, so every key of this event gets the same string limit: 10240 chars
            // for the special code and 1024 otherwise.
            boolean isSpecialCode = isSpecialCode(eventCode);
            for (String key : keys) {
                if (!checkValue(eventCode, key, bundle.get(key), bundle, isSpecialCode)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean isMissingInfo(ChannelInfoProxy proxy) {
        if (TextUtils.isEmpty(proxy.getDeviceId())) {
            return true;
        }
        return TextUtils.isEmpty(proxy.getToken());
    }

    public static boolean isSpecialCode(int eventCode) {
        return 84047221 == eventCode;
    }

    public static String intToString(int i) {
        return String.valueOf(i);
    }

    public static boolean checkValue(int eventCode, String key, Object value, Bundle bundle, boolean isSpecialCode) {
        return BundleValues.checkAndTruncate(intToString(eventCode), eventCode, key, value, bundle, isSpecialCode);
    }

    /**
     * Uses -1 as the event id, so reports from this path carry "-1" rather than a real event code.
     */
    public static boolean putValidated(String key, Object value, Bundle target, Bundle source) {
        return BundleValues.putValidated(intToString(-1), key, value, target, source);
    }

    // Mode 0 allows every code, mode 1 only a fixed set, mode 2 none
    public static boolean isAllowedCode(int eventCode) {
        int mode = AccountRepository.getReportMode();
        if (mode == 0) {
            return true;
        }
        if (mode == 1) {
            return eventCode == 67301493 || eventCode == 84040821 || eventCode == 84019829
                    || eventCode == 84072309 || eventCode == 67297141 || eventCode == 67301749;
        }
        // Any mode other than 0, 1 or 2 also allows every code.
        return mode != 2;
    }
}
