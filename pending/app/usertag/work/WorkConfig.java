package app.usertag.work;

import app.device.util.ByteUtils;

public final class WorkConfig {
    public static final String WORK_NAME = ByteUtils.decode(new byte[]{});

    static {
        ByteUtils.decode(new byte[]{});
    }
}
