package app.battery;

import runtime.platform.functions.ContextSupplier;
import runtime.platform.internal.Lambda;

/**
 * Supplies the fixed string "source", the same input that Md5Hash digests.
 */
public final class DeviceInfo$2 extends Lambda implements ContextSupplier {
    public static final DeviceInfo$2 INSTANCE = new DeviceInfo$2();
    public DeviceInfo$2() { super(0); }
    @Override
    public Object invoke() { return "source"; }
}
