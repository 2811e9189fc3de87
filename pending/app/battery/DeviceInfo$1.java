package app.battery;

import app.power.PowerMonitor;
import runtime.platform.functions.ContextSupplier;
import runtime.platform.internal.Lambda;

/**
 * Stateless supplier with a shared INSTANCE; invoke returns PowerMonitor's application on each
 * call.
 */
public final class DeviceInfo$1 extends Lambda implements ContextSupplier {
    public static final DeviceInfo$1 INSTANCE = new DeviceInfo$1();
    public DeviceInfo$1() { super(0); }
    @Override
    public Object invoke() { return PowerMonitor.INSTANCE.getApplication(); }
}
