/*
 * Immutable error record pairing the ScanType that failed with a numeric code and a message; the
 * constructor throws on a null scanType or message.
 */
package app.clean.scan;

import kotlin.jvm.internal.Intrinsics;

public final class CleanError {

    public final int getCode() {
        return this.code;
    }

    public CleanError(ScanType scanType, int code, String message) {
        Intrinsics.checkParameterIsNotNull(scanType, "scanType");
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.scanType = scanType;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // For example, scanType ALL, code 1001 and message "sdk not init" print as
        // CleanError(scanType=ALL, code=1001, message='sdk not init').
        return "CleanError(scanType=" + this.scanType + ", code=" + this.code + ", message='" + this.message + "')";
    }

    public final int code;

    public final String message;
    public final ScanType scanType;
}
