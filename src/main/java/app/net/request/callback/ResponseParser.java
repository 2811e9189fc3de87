/*
 * Turns raw response text into a typed result, or throws ApiException carrying a code.
 */
package app.net.request.callback;

import app.net.http.request.ApiException;

public interface ResponseParser<T> {
    T parse(boolean flag, String data) throws ApiException;
}
