package app.crash.sdk.callback;

import app.crash.sdk.common.internal.process.CrashReport;

/** Told of each crash the crash SDK has recorded. */
public interface CrashListener {
    void onCrash(CrashReport report);
}
