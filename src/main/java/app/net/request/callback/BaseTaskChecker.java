/*
 * A task exposes its request builder for configuration, and execute runs it.
 */
package app.net.request.callback;

public interface BaseTaskChecker<T> {
    RequestBuilder<T> requestBuilder();

    void execute();
}
