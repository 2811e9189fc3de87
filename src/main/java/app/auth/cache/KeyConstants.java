/*
 * Holds two string constants that are decoded once, when the class loads.
 */
package app.auth.cache;

import app.device.util.ByteUtils;

public class KeyConstants {
    public static final String KEY_A = ByteUtils.decodeString(new byte[]{});
    public static final String KEY_B = ByteUtils.decodeString(new byte[]{});
}
