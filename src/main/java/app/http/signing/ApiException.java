package app.http.signing;

public final class ApiException extends Exception {
    public ApiException(int code, String message) {
        this(message);
    }

    public ApiException(String message) {
    }
}
