package app.filter;

import android.os.Bundle;

import app.core.AppEnv;

/**
 * Drops the analytics events whose codes the config value "blocked_events" lists (comma
 * separated); every other event passes.
 */
public final class BundleFilter {
    public static final String KEY_BLOCKED_EVENTS = "blocked_events";

    public static boolean accept(int eventCode, Bundle bundle) {
        String blocked = AppEnv.getConfig(KEY_BLOCKED_EVENTS, "");
        for (String code : blocked.split(",")) {
            if (code.trim().equals(String.valueOf(eventCode))) {
                return false;
            }
        }
        return true;
    }
}
