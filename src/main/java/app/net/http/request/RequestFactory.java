/*
 * Static factory that returns a new HttpRequestTask for the given context on every call.
 */
package app.net.http.request;

import android.content.Context;

import app.net.request.callback.BaseTaskChecker;

public class RequestFactory {
    public static <T> BaseTaskChecker create(Context context) {
        return new app.net.http.request.HttpRequestTask(context);
    }
}
