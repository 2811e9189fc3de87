/*
 * Checked exception that carries a numeric error code with its message, as thrown by response
 * parsing.
 */
package app.net.http.request;

public class ApiException extends Exception {
    public int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
