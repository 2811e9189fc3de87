/*
 * Holds three string constants, each produced by StringDecoder.decode when the class initializes,
 * and exposes each one through a static getter that returns the same field.
 */
package app.core.common.util.keys;

import app.crash.util.StringDecoder;

public final class Keys {
    public static final String firstKey = StringDecoder.decode("");

    public static final String secondKey = StringDecoder.decode("");

    public static final String thirdKey = StringDecoder.decode("");

    public static final String getFirstKey() {
        return firstKey;
    }

    public static final String getSecondKey() {
        return secondKey;
    }

    public static final String getThirdKey() {
        return thirdKey;
    }
}
