/*
 * Holds string constants that are decoded once when the class loads. getKey joins the package
 * name, a decoded middle string and PART_A.
 */
package app.device.util;

import android.content.Context;

import app.crash.util.StringDecoder;

public class PackageKeys {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /** The preferences file shared settings are read from. */
    public static final String DEFAULT = StringDecoder.decode("");
    public static final String PART_A = ByteUtils.decodeString(new byte[]{});
    public static final String PART_B = ByteUtils.decodeString(new byte[]{});

    public static String getKey(Context ctx) {
        return ctx.getPackageName() + StringDecoder.decode("") + PART_A;
    }
}
