/*
 * Fluent setup for a request: each setter returns a builder for chaining, and build yields the
 * runnable task.
 */
package app.net.request.callback;

public interface RequestBuilder<REQUEST> {
    RequestBuilder setUrl(String url);

    RequestBuilder setTimeout(int timeout);

    RequestBuilder setParser(ResponseParser parser);

    RequestBuilder addConverter(AppInfoProvider converter);

    RequestBuilder setListener(Listener2 listener);

    /**
     * Takes the request body, typed by REQUEST.
     */
    RequestBuilder setRequest(REQUEST request);

    RequestBuilder setMethod(int method);

    BaseTaskChecker build();
}
