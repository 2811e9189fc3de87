package app.crash.sdk.util;

import app.crash.sdk.common.internal.process.CrashReport;

/** Sends a recorded crash somewhere of the host's choosing; true when it was taken. */
public interface ExpUploader {
    boolean upload(CrashReport report);
}
