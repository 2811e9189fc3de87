package app.battery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fixed string "source", the same input that Md5Hash digests.
 */
public final class DeviceInfo$2 extends Lambda implements Function0 {
    public static final DeviceInfo$2 INSTANCE = new DeviceInfo$2();
    public DeviceInfo$2() { super(0); }
    @Override
    public Object invoke() { return "source"; }
}
