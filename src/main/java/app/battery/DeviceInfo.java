package app.battery;

import runtime.Registry;

public class DeviceInfo {
    public DeviceInfo() {
        // Each construction, including that of any subclass, calls register with both suppliers
        // again.
        Registry.register(DeviceInfo$1.INSTANCE);
        Registry.register(DeviceInfo$2.INSTANCE);
    }
}
