package app.crash.sdk.common.internal.runtime;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import app.crash.sdk.common.internal.process.ProcessInfo;

/** The crash SDK's shared runtime: the process it was set up in and, once made, the native handler. */
public final class CrashManager {
    public static volatile CrashManager instance;

    public final Context context;
    public NativeCrashHandler nativeHandler;

    public CrashManager(Context context) {
        this.context = context;
    }

    public static CrashManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CrashManager.class) {
                if (instance == null) {
                    instance = new CrashManager(context);
                }
            }
        }
        return instance;
    }

    /** The process the SDK recorded at its set-up. */
    public static ProcessInfo processName() {
        return ProcessInfo.getProcessInfo();
    }
}
