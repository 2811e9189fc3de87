// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package app.platform.sdk.net;

import java.util.Map;

import app.net.request.callback.Listener2;

/**
 * Builds one account-server request. No account server can be reached here: a request starts,
 * fails with a network error and finishes, as it would offline.
 */
public final class RequestBuilder {
    public static final int ERROR_NETWORK = -1;

    private Listener2 listener;

    public RequestBuilder setHeader(Map<String, String> headers) {
        return this;
    }

    public RequestBuilder setTimeout(int seconds) {
        return this;
    }

    public RequestBuilder setRequest(Map<String, String> request) {
        return this;
    }

    public RequestBuilder setListener(Listener2 listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder setLoader(Object loader) {
        return this;
    }

    public RequestBuilder addInterceptor(Object interceptor) {
        return this;
    }

    public Request build() {
        return new Request(listener);
    }

    public static final class Request {
        private final Listener2 listener;

        Request(Listener2 listener) {
            this.listener = listener;
        }

        public void execute() {
            if (listener == null) {
                return;
            }
            listener.onStart();
            listener.onError(ERROR_NETWORK, "account server not reachable");
            listener.onFinish();
        }
    }
}
