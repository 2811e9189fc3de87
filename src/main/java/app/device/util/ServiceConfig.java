/*
 * Chooses one identifier pair from AppPrefs by trying the rows of KEYS in order, and keeps the
 * first match in cachedEntry. get resolves under the class lock only while nothing is cached.
 * resolve never returns null, so once a result is cached, later preference changes are not seen
 * unless cachedEntry is set back to null.
 */
package app.device.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.crash.util.StringDecoder;

public class ServiceConfig {
    public static class ConfigEntry {
        public final String id;
        public final String value;
        public final String name;

        public ConfigEntry(String id, String value, String name) {
            this.id = id;
            this.value = value;
            this.name = name;
        }

        /**
         * Returns an empty string if building the JSON throws.
         */
        public String toJson() {
            String json = "";
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(""), id);
                obj.put(StringDecoder.decode(""), value);
                obj.put(StringDecoder.decode(""), name);
                return obj.toString();
            } catch (JSONException e) {
                return json;
            }
        }
    }

    public static ConfigEntry cachedEntry = null;

    // Each row: {first preference key, fallback preference key, entry name}
    public static final String[][] KEYS = {
        {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")},
        {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")},
        {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")},
        {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")},
        {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")},
        {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")},
        {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")},
    };

    /**
     * Null, the empty string and the decoded default string, compared ignoring case, all count as
     * no value.
     */
    public static boolean isEmptyOrDefault(String value) {
        if (TextUtils.isEmpty(value)) return true;
        return value.equalsIgnoreCase(StringDecoder.decode(""));
    }

    public static ConfigEntry get() {
        if (cachedEntry == null) {
            synchronized (ServiceConfig.class) {
                if (cachedEntry == null) {
                    cachedEntry = resolve();
                }
            }
        }
        return cachedEntry;
    }

    private static ConfigEntry resolve() {
        AppPrefs prefs = AppPrefs.getInstance();
        for (String[] pair : KEYS) {
            // If the row's first key has a value, it becomes the id and the second key's value
            // becomes the entry's value. An absent second value becomes the empty string.
            String v = prefs.getString(pair[0], "");
            if (!isEmptyOrDefault(v)) {
                String name = prefs.getString(pair[1], "");
                if (isEmptyOrDefault(name)) name = "";
                return new ConfigEntry(v, name, pair[2]);
            }
            // Fall back to the second key of the row
            v = prefs.getString(pair[1], "");
            if (!isEmptyOrDefault(v)) {
                // Only the second key has a value, so the entry gets an empty id.
                return new ConfigEntry("", v, pair[2]);
            }
        }
        // No row matched. The all-empty entry is still cached by get.
        return new ConfigEntry("", "", "");
    }
}
