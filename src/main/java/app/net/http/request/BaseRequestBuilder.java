/*
 * Abstract builder that stores the request settings in public fields: URL, parser, listener,
 * converter list, body, timeout and method.
 */
package app.net.http.request;

import java.util.List;

import app.net.request.callback.AppInfoProvider;
import app.net.request.callback.BaseTaskChecker;
import app.net.request.callback.Listener2;
import app.net.request.callback.RequestBuilder;
import app.net.request.callback.ResponseParser;

public abstract class BaseRequestBuilder<T> implements RequestBuilder<T> {
    public String url;
    public ResponseParser parser;
    public Listener2 listener;
    /**
     * Converters for the request; nothing here creates the list, so it stays null until a subclass
     * assigns it.
     */
    public List<AppInfoProvider> providers;
    public T body;
    public BaseTaskChecker taskChecker;
    public int timeout;
    public int method;

    /**
     * The task checker is the only field set at construction.
     */
    public BaseRequestBuilder(BaseTaskChecker taskChecker) {
        this.taskChecker = taskChecker;
    }
}
