/*
 * SDK states reported as errors, each pairing a numeric code with a message: UNDEFINED uses 0, and
 * the others use 1001 to 1003 for not initialized, scanning and cleaning.
 */
package app.clean.scan;

public enum ErrorCode {
    UNDEFINED(0, "undefined"),
    SDK_NOT_INIT(1001, "sdk not init"),
    SDK_SCANNING(1002, "sdk is scanning"),
    SDK_CLEANING(1003, "sdk is cleaning");

    public final int code;
    public final String message;

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
