/*
 * Holds a public static flag that isEnabled reads back; nothing shown here sets it.
 */
package app.sign;

import app.crash.util.StringDecoder;

public final class DebugLog {

    public static boolean enabled;

    static {
        // Decoded value is not used
        StringDecoder.decode("");
    }

    public static final boolean isEnabled() {
        return enabled;
    }
}
