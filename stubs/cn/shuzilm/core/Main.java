// Stand-in for the shuzilm device-id SDK (not served; its native library "du" is absent): it starts, keeps the
// settings it is given, and knows no device id.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Main {
    public static final Map<String, String> config = new HashMap<>();

    public static void init(Context context, String apiKey) {
    }

    public static void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static int setData(String key, String value) {
        config.put(key, value);
        return 0;
    }

    /** No id: nothing is returned and the listener is not called. */
    public static Map getQueryID(Context context, String store, String extra, int type, Listener listener) {
        return null;
    }

    public static String getQueryID(Context context, String store, String extra) {
        return null;
    }

    public static Map onEvent(Context context, String store, String event, int type, Listener listener) {
        return null;
    }
}
