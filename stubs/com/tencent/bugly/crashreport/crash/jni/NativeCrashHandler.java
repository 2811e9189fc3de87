// Stand-in for Bugly's native crash handler (the served AAR's signatures do not fit, and its native library can't run here):
// it loads no library and catches no native crash; it keeps whether native catching is on and whether it was started.
package com.tencent.bugly.crashreport.crash.jni;

import android.content.Context;

import app.cache.text.TaskRunner;
import app.crash.sdk.common.internal.process.CrashReport;
import app.crash.sdk.common.internal.process.ProcessInfo;
import app.crash.sdk.common.internal.runtime.CrashManager;
import app.crash.sdk.common.report.CrashStore;

public class NativeCrashHandler {
    public static NativeCrashHandler instance;

    public final Context context;
    public final String mappingDir;
    public volatile boolean enabled;
    public volatile boolean started;

    public NativeCrashHandler(Context context, boolean enabled, String mappingDir) {
        this.context = context;
        this.enabled = enabled;
        this.mappingDir = mappingDir;
    }

    /** Creates the one handler; native catching starts off when C++ crashes are disabled. */
    public static synchronized NativeCrashHandler षव््रशाम(Context context, CrashManager manager, CrashStore store,
                                                        ProcessInfo processInfo, TaskRunner executors,
                                                        boolean cppCrashDisabled, String mappingDir) {
        if (instance == null) {
            instance = new NativeCrashHandler(context, !cppCrashDisabled, mappingDir);
        }
        return instance;
    }

    /** Turns native catching on or off. */
    public void ता्ततम(boolean enabled) {
        this.enabled = enabled;
    }

    /** Starts catching in this process (nothing to hook here). */
    public void मषषम() {
        started = enabled;
    }

    /** Restarts catching. */
    public void म््श्त() {
        started = enabled;
    }

    /** Stops catching. */
    public void तशमतमत्ष्() {
        started = false;
    }

    /** Told of a crash the Java side recorded; the native side keeps nothing of it. */
    public void विमत(CrashReport report) {
    }
}
