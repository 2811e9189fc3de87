/*
 * Holds one constant, KEY, computed once in the static initializer. The other decode calls there
 * have their results thrown away.
 */
package app.stats.config;

import app.device.util.ByteUtils;
import app.crash.util.StringDecoder;

public class LeveledDir {
    public static final String KEY;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        KEY = ByteUtils.decodeString(new byte[]{});
        ByteUtils.decodeString(new byte[]{});
        ByteUtils.decodeString(new byte[]{});
    }
}
