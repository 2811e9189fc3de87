package app.battery;

import app.power.PowerMonitor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless supplier with a shared INSTANCE; invoke returns PowerMonitor's application on each
 * call.
 */
public final class DeviceInfo$1 extends Lambda implements Function0 {
    public static final DeviceInfo$1 INSTANCE = new DeviceInfo$1();
    public DeviceInfo$1() { super(0); }
    @Override
    public Object invoke() { return PowerMonitor.Companion.context(); }
}
