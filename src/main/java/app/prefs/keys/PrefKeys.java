/*
 * Holds one constant, KEY, set once at class load by ByteUtils.decodeString.
 */
package app.prefs.keys;

import app.device.util.ByteUtils;

import app.crash.util.StringDecoder;

public class PrefKeys {
    public static final String KEY;

    static {
        StringDecoder.text("");
        StringDecoder.text("");
        KEY = ByteUtils.decodeString(new byte[]{});
    }
}
