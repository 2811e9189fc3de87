package app.device.util;

import core.process.info.util.ProcessInfoKt;

/** The name of the process this code runs in ("" when it can't be read). */
public final class ProcessNameResolver {
    public static String getProcessName() {
        String name = ProcessInfoKt.processName();
        return name == null ? "" : name;
    }
}
