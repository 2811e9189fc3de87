/*
 * Reports a failed call to the task's listener after ResponseCallback.onFailure posts it to the
 * main thread, sending an error and then the finish signal.
 */
package app.net.http.request;

import java.io.IOException;

public class FailureRunnable implements Runnable {

    public final ResponseCallback callback;
    public final IOException exception;

    public FailureRunnable(ResponseCallback callback, IOException e) {
        this.callback = callback;
        this.exception = e;
    }

    @Override
    public void run() {
        // With no listener the failure is silent; the message passed on may be null when the
        // exception has none.
        if (callback.task.requestBuilder.listener != null) {
            callback.task.requestBuilder.listener.onError(-4113, exception.getMessage());
            callback.task.requestBuilder.listener.onFinish();
        }
    }
}
