/*
 * Runs on the main thread after ResponseCallback posts it, giving the stored text, parsed when a
 * parser is set, to the listener and then finishing.
 */
package app.net.http.request;

public class SuccessRunnable implements Runnable {

    public final ResponseCallback callback;

    public SuccessRunnable(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.task.requestBuilder.listener != null) {
            try {
                // An ApiException from the parser becomes onError with its code; onFinish runs in
                // both cases.
                callback.task.requestBuilder.listener.onSuccess(callback.task.requestBuilder.parser == null ? callback.text : callback.task.requestBuilder.parser.parse(false, callback.text));
            } catch (ApiException e) {
                callback.task.requestBuilder.listener.onError(e.getCode(), e.getMessage());
            }
            callback.task.requestBuilder.listener.onFinish();
        }
    }
}
