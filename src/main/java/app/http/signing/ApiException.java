/*
 * Checked exception that carries a numeric error code; the message-only constructor uses code
 * zero.
 */
package app.http.signing;

public final class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message) {
        this(0, message);
    }
}
