package app.crash.sdk.common.internal.process;

import android.os.Process;

import core.process.info.util.ProcessInfoKt;

/** The process the crash SDK runs in: its name and id. */
public final class ProcessInfo {
    public static volatile ProcessInfo instance;

    public final String processInfo;
    public final int pid;

    public ProcessInfo(String processInfo, int pid) {
        this.processInfo = processInfo != null ? processInfo : "";
        this.pid = pid;
    }

    public static ProcessInfo getProcessInfo() {
        if (instance == null) {
            synchronized (ProcessInfo.class) {
                if (instance == null) {
                    instance = new ProcessInfo(ProcessInfoKt.processName(), Process.myPid());
                }
            }
        }
        return instance;
    }
}
