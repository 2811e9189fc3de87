/*
 * Packs permission-flow events into a Bundle and sends them to the app environment under
 * lib_permission, but only while the static flag is on. The shorter overloads pass null for the
 * parts they lack. Empty or null parts are left out, so name_s is the one key always written.
 */
package app.access.permission.handler;

import android.os.Bundle;
import android.text.TextUtils;

import app.core.AppEnv;

public class DebugLog {
    /**
     * Java's default leaves this false, so nothing is sent until setEnabled(true).
     */
    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }

    public static void logEvent(String name, String action, String type, String text) {
        if (enabled) {
            Bundle map = new Bundle();
            map.putString("name_s", name);
            if (!TextUtils.isEmpty(action)) {
                map.putString("action_s", action);
            }
            if (!TextUtils.isEmpty(type)) {
                map.putString("type_s", type);
            }
            if (!TextUtils.isEmpty(text)) {
                map.putString("text_s", text);
            }
            send(map);
        }
    }

    public static void send(Bundle map) {
        if (enabled && map != null) {
            AppEnv.sendEvent("lib_permission", 67247477,map);
        }
    }

    public static void log(String name) {
        log(name, null);
    }

    public static void log(String name, String action) {
        logEvent(name, action, null);
    }

    public static void logEvent(String name, String action, String type) {
        logEvent(name, action, type, null);
    }
}
