/*
 * Two-way hook that transforms a request before sending and a response after receiving.
 */
package app.net.request.callback;

public interface AppInfoProvider<Request, Response> {
    Request convertRequest(Request request);

    Response convertResponse(Response response);
}
