package app.crash.sdk.common.internal.runtime;

import android.content.Context;

import core.process.info.util.ProcessInfoKt;

public final class ProcessUtils {
    /** The name of the current process (the package name when it can't be read). */
    public static String init(Context context) {
        String name = ProcessInfoKt.processName();
        return name != null ? name : context.getPackageName();
    }
}
