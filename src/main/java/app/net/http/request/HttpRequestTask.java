/*
 * Sends one HTTP request through OkHttp and reports its progress to the builder's listener. A
 * caller gets a builder from requestBuilder(), sets URL, method, body, listener, converters and
 * parser, then calls execute(). execute() checks connectivity, builds the Request, enqueues it
 * with a ResponseCallback and records the Call in a static map keyed by URL path. The client's
 * interceptor lets each converter rewrite the request and see the response, retries after a socket
 * timeout while retryCount allows, and empties the converter list once a response is delivered.
 */
package app.net.http.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.sdk.core.SdkCore;
import app.net.request.callback.AppInfoProvider;
import app.net.request.callback.Listener2;
import app.net.request.callback.BaseTaskChecker;
import app.net.request.callback.RequestBuilder;
import app.net.request.callback.ResponseParser;
import app.http.signing.NetworkHelper;
import app.crash.util.StringDecoder;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequestTask
        extends BaseListener<RequestBody> {

    /**
     * Set by requestBuilder(); execute() and the interceptor dereference it, so requestBuilder()
     * must be called before execute().
     */
    public BaseRequestBuilder<RequestBody> requestBuilder;
    public OkHttpClient client;
    public final Charset charset;
    /**
     * Main-thread handler, created lazily by ResponseCallback and reused to post listener calls.
     */
    public Handler handler;
    /**
     * Static and shared by every task: maps a URL path to a weak reference to its latest Call, so
     * a later request with the same path replaces the entry. Created lazily by initCache().
     */
    public static HashMap<String, WeakReference<Call>> callCache;
    /**
     * Counts timeout retries in the interceptor; only ResponseCallback.onResponse sets it back to
     * zero.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    public Context context;

    static {
        // decoded once on class load; the result is not used
        StringDecoder.decode("");
    }

    @Override
    public void execute() {
        // Without a network no request is sent: converters get a null response, the listener gets
        // an error and finish, and onStart is never called.
        if (!NetworkHelper.isNetworkAvailable(context)) {
            // track event
            if (SdkCore.getInstance() != null) {
                Bundle params = new Bundle();
                params.putString(StringDecoder.decode(""), requestBuilder.url);
                params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                SdkCore.getInstance().track(67244149, params);
            }

            // notify callbacks without a response
            if (requestBuilder.providers != null) {
                for (AppInfoProvider callback : requestBuilder.providers) {
                    try {
                        // Each converter sees a null response; anything it throws is swallowed so
                        // the remaining converters and the listener still run.
                        callback.convertResponse(null);
                    } catch (Exception e) {/*empty*/}
                }
                // clear
                requestBuilder.providers.clear();
            }

            if (requestBuilder.listener != null) {
                // error
                requestBuilder.listener.onError(-4114, StringDecoder.decode(""));
                requestBuilder.listener.onFinish();
            }
            return;
        }
        Request.Builder builder = new Request.Builder();
        builder.url(requestBuilder.url);
        // Code 34 selects GET and 17 selects POST with the builder's body; any other code leaves
        // OkHttp's default method, GET.
        switch (requestBuilder.method) {
            case 34:
                builder.get();
                break;
            case 17:
                builder.post(requestBuilder.body);
                break;
        }
        // onStart is called before enqueueing, so it comes before any callback from OkHttp's
        // thread.
        if (requestBuilder.listener != null) {
            requestBuilder.listener.onStart();
        }
        Call call = client.newCall(builder.build());
        // enqueue returns at once; the outcome arrives in ResponseCallback on an OkHttp thread.
        call.enqueue(new ResponseCallback(this));
        // callCache starts null, so it must be created before the put below.
        initCache();
        // Only the path is the key: a URL with path /api/item and query id=3 is stored under
        // /api/item, so requests differing only in query share one entry.
        Uri uri = Uri.parse(requestBuilder.url);
        if (uri.getPath() != null) {
            callCache.put(uri.getPath(), new WeakReference<Call>(call));
        }
    }

    @Override
    public RequestBuilder<RequestBody> requestBuilder() {
        // Each call replaces the task's builder, so values set on an earlier builder are dropped.
        requestBuilder = new HttpRequestBuilder(this);
        return requestBuilder;
    }

    /**
     * Setters store values in fields inherited from BaseRequestBuilder and return this for
     * chaining; each set method delegates to its with method.
     */
    public static class HttpRequestBuilder
            extends BaseRequestBuilder<RequestBody> {

        public HttpRequestBuilder(BaseTaskChecker task) {
            super(task);
        }

        @Override
        public BaseTaskChecker build() {
            // No new object is built; the inherited taskChecker is returned as is.
            return taskChecker;
        }

        public HttpRequestBuilder withBody(RequestBody body) {
            this.body = body;
            return this;
        }

        @Override
        public RequestBuilder<RequestBody> setRequest(
                RequestBody body) {
            return withBody(body);
        }

        public HttpRequestBuilder withUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public RequestBuilder<RequestBody> setUrl(String url) {
            return withUrl(url);
        }

        @Override
        public RequestBuilder<RequestBody> setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public HttpRequestBuilder withMethod(int method) {
            this.method = method;
            return this;
        }

        @Override
        public RequestBuilder<RequestBody> setMethod(int method) {
            return withMethod(method);
        }

        public HttpRequestBuilder assignListener(Listener2 listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public RequestBuilder<RequestBody> setListener(Listener2 listener) {
            return assignListener(listener);
        }

        @Override
        public RequestBuilder<RequestBody> addConverter(
                AppInfoProvider callback) {
            // A null converter is ignored; the list is created on the first real one, so providers
            // stays null when none are added, which execute() and the interceptor check.
            if (callback == null) {
                return this;
            }
            if (this.providers == null) {
                this.providers = new ArrayList<>();
            }
            this.providers.add(callback);
            return this;
        }

        @Override
        public RequestBuilder<RequestBody> setParser(
                ResponseParser parser) {
            this.parser = parser;
            return this;
        }
    }

    /**
     * The application context is kept so the task holds no shorter-lived context; each task builds
     * its own client and dispatcher, with 30 second connect and read timeouts and a 10 second
     * write timeout.
     */
    public HttpRequestTask(Context context) {
        this.context = context.getApplicationContext();
        this.charset = Charset.forName(StringDecoder.decode(""));
        OkHttpClient.Builder builder =
                new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.dispatcher(new okhttp3.Dispatcher());
        builder.addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Request request = chain.request();
                // Without converters the request passes through untouched and no retry logic
                // applies.
                if (requestBuilder != null &&
                        requestBuilder.providers != null) {
                    try {
                        for (AppInfoProvider callback : requestBuilder.providers) {
                            Request requestNew =
                                    (Request) callback.convertRequest(request);
                            if (requestNew != null) {
                                request = requestNew;
                            }
                        }
                        Response response = chain.proceed(request);
                        for (AppInfoProvider callback : requestBuilder.providers) {
                            callback.convertResponse(response);
                        }
                        // clear
                        requestBuilder.providers.clear();
                        return response;
                    } catch (SocketTimeoutException e) {
                        // handled by the retry loop below
                    } catch (Exception e) {
                        return chain.proceed(request);
                    }
                    // after a timeout, retry while the shared retry count is below one;
                    // the request is not converted again
                    while (retryCount.getAndAdd(1) < 1) {
                        try {
                            Response response = chain.proceed(request);
                            for (AppInfoProvider callback : requestBuilder.providers) {
                                callback.convertResponse(response);
                            }
                            // clear
                            requestBuilder.providers.clear();
                            return response;
                        } catch (SocketTimeoutException e) {
                            // checked again by the loop condition
                        } catch (Exception e) {
                            return chain.proceed(request);
                        }
                    }
                    return chain.proceed(request);
                } else {
                    return chain.proceed(request);
                }
            }
        });
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // Delegates to the platform's default HTTPS hostname verifier.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });
        client = builder.build();
    }

    /**
     * Gives ResponseCallback the task's default charset, used when the response names none.
     */
    public static Charset getCharset(HttpRequestTask task) {
        return task.charset;
    }

    /**
     * Creates the shared map once; the second check inside the class lock stops two threads that
     * both saw null from each creating a map.
     */
    public static void initCache() {
        if (callCache == null) {
            synchronized (HttpRequestTask.class) {
                if (callCache == null) {
                    callCache = new HashMap<>();
                }
            }
        }
    }
}
