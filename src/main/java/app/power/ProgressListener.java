/*
 * Reports progress against a maximum, an error with a code and message, or completion with saved
 * milliseconds.
 */
package app.power;

public interface ProgressListener {
    void onProgress(long max);

    void onError(int code, String message);

    void onComplete(long savedMillis);
}
