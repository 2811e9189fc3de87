/*
 * Callbacks for a request: start, finish, success with parsed data, or an error code.
 */
package app.net.request.callback;

public interface Listener2<T> {
    void onStart();

    void onFinish();

    void onSuccess(T data);

    void onError(int code, String message);
}
