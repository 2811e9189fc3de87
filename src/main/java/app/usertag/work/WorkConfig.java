/*
 * Holds WORK_NAME, decoded once at class load; the decode in the static block has its result
 * thrown away.
 */
package app.usertag.work;

import app.device.util.ByteUtils;

public final class WorkConfig {
    public static final String WORK_NAME = ByteUtils.decodeString(new byte[]{});

    static {
        ByteUtils.decodeString(new byte[]{});
    }
}
