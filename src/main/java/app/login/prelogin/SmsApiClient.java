/*
 * Builds and starts HTTP requests, one public method per request kind, all following the same
 * recipe. Each method gets a fresh builder from the RequestClient instance for the stored context,
 * then sets headers, a timeout of 17, a request body from a RequestParams factory, the caller's
 * listener and a loader, adds interceptors, and executes. Results and errors reach the caller only
 * through the Listener2 passed in, and no method returns a value. The methods differ in which
 * factory, loader and interceptors they choose. Four of them reject an empty first argument before
 * any builder is created.
 */
package app.login.prelogin;

import android.content.Context;
import android.text.TextUtils;
import app.sdk.core.SdkCore;
import app.config.model.CacheRecord;
import app.platform.sdk.core.request.BasicLoader;
import app.platform.sdk.core.request.ComBuyInterceptor;
import app.platform.sdk.core.request.HttpInterceptor1;
import app.platform.sdk.core.request.HttpLoader;
import app.cache.request.JsonConfigInterceptor;
import app.platform.sdk.core.request.RequestParams;
import app.platform.sdk.core.request.base.DefaultHttpLoader;
import app.platform.sdk.net.RequestClient;
import app.net.request.callback.Listener2;
import app.platform.sdk.net.RequestBuilder;
import app.crash.util.StringDecoder;

public class SmsApiClient
{
    /**
     * Shared by every method. It is passed to the RequestClient lookup and to every header,
     * request, loader and interceptor factory, so it must be set before any send call.
     */
    public Context context;
    
    public SmsApiClient(final Context context) {
        this.context = context;
    }
    
    /**
     * Uses the basic header and request set with BasicLoader, and adds ComBuyInterceptor then
     * HttpInterceptor1. Unlike every other method here, it never adds JsonConfigInterceptor and
     * takes no input besides the listener.
     */
    public void sendBasicRequest(final Listener2<CacheRecord> listener) {
        final RequestBuilder newBuilder = RequestClient.getInstance(this.context).newBuilder();
        newBuilder.setHeader(RequestParams.basicHeaders(this.context));
        newBuilder.setTimeout(17);
        newBuilder.setRequest(RequestParams.basicRequest(this.context));
        newBuilder.setListener(listener);
        newBuilder.setLoader(new BasicLoader(this.context));
        newBuilder.addInterceptor(new ComBuyInterceptor(this.context));
        newBuilder.addInterceptor(new HttpInterceptor1(this.context));
        // The builder is not kept after execute(), so each call assembles its own pipeline and
        // calls share no builder state.
        newBuilder.build().execute();
    }
    
    /**
     * Sends s through tokenCheckRequest with loader code 11 and no ComBuyInterceptor.
     * JsonConfigInterceptor is added whenever s differs from the decoded constant; a null s also
     * gets it, since String.equals(null) returns false.
     */
    public void sendTokenCheck(final String s, final Listener2<CacheRecord> listener) {
        final RequestBuilder newBuilder = RequestClient.getInstance(this.context).newBuilder();
        newBuilder.setHeader(RequestParams.commonHeaders(this.context));
        newBuilder.setTimeout(17);
        newBuilder.setRequest(RequestParams.tokenCheckRequest(this.context, s));
        newBuilder.setListener(listener);
        newBuilder.setLoader(new HttpLoader(this.context, 11));
        if (!StringDecoder.decode("").equals(s)) {
            newBuilder.addInterceptor(new JsonConfigInterceptor(this.context));
        }
        newBuilder.build().execute();
    }
    
    /**
     * Validates s and normalises extra before the interceptor test, so timedRequest never receives
     * a null or empty extra. The loader code is fixed at 15.
     */
    public void sendTimedRequest(final String s, String extra, final Listener2<CacheRecord> listener) {
        // An empty first argument is reported to the listener with error code -4113
        if (TextUtils.isEmpty(s)) {
            // With a null listener, an empty s is dropped silently: nothing is reported and no
            // request is built.
            if (listener != null) {
                listener.onError(-4113, StringDecoder.decode(""));
            }
            return;
        }
        if (TextUtils.isEmpty(extra)) {
            // A null or empty extra is replaced by the same decoded constant that the following
            // check compares against.
            extra = StringDecoder.decode("");
        }
        // The JSON config interceptor is only added when the value differs from the default
        final boolean b = true ^ StringDecoder.decode("").equals(extra);
        final RequestBuilder newBuilder = RequestClient.getInstance(this.context).newBuilder();
        newBuilder.setHeader(RequestParams.commonHeaders(this.context));
        newBuilder.setTimeout(17);
        newBuilder.setRequest(RequestParams.timedRequest(this.context, s, extra));
        newBuilder.setListener(listener);
        newBuilder.setLoader(new HttpLoader(this.context, 15));
        newBuilder.addInterceptor(new ComBuyInterceptor(this.context));
        if (b) {
            newBuilder.addInterceptor(new JsonConfigInterceptor(this.context));
        }
        newBuilder.build().execute();
    }
    
    /**
     * Passes the arguments to codeRequest in a different order, with n before s. Because the
     * loader is DefaultHttpLoader, n shapes only the request body and not the loader. There is no
     * ComBuyInterceptor, and JsonConfigInterceptor depends on s2 as in sendTokenCheck.
     */
    public void sendWithCode(final String s, final int n, final String s2, final String str, final Listener2<CacheRecord> listener) {
        final RequestBuilder newBuilder = RequestClient.getInstance(this.context).newBuilder();
        newBuilder.setHeader(RequestParams.commonHeaders(this.context));
        newBuilder.setTimeout(17);
        newBuilder.setRequest(RequestParams.codeRequest(this.context, n, s, s2, str));
        newBuilder.setListener(listener);
        newBuilder.setLoader(new DefaultHttpLoader(this.context));
        if (!StringDecoder.decode("").equals(s2)) {
            newBuilder.addInterceptor(new JsonConfigInterceptor(this.context));
        }
        newBuilder.build().execute();
    }
    
    /**
     * Here n feeds both intRequest and the HttpLoader. Both interceptors are always added because
     * there is no second string to test. An empty s is rejected with -4113 exactly as in
     * sendTimedRequest.
     */
    public void sendIntRequest(final String s, final int n, final Listener2<CacheRecord> listener) {
        if (TextUtils.isEmpty(s)) {
            if (listener != null) {
                listener.onError(-4113, StringDecoder.decode(""));
            }
            return;
        }
        final RequestBuilder newBuilder = RequestClient.getInstance(this.context).newBuilder();
        newBuilder.setHeader(RequestParams.commonHeaders(this.context));
        newBuilder.setTimeout(17);
        newBuilder.setRequest(RequestParams.intRequest(this.context, s, n));
        newBuilder.setListener(listener);
        newBuilder.setLoader(new HttpLoader(this.context, n));
        newBuilder.addInterceptor(new ComBuyInterceptor(this.context));
        newBuilder.addInterceptor(new JsonConfigInterceptor(this.context));
        newBuilder.build().execute();
    }
    
    public void sendSigned(final String s, final int n, final String s2, final String str, final Listener2<CacheRecord> listener) {
        // Session state is read once, so the request body and the loader choice always agree
        // within one call.
        final boolean session = SdkCore.getInstance().hasSession();
        final RequestBuilder newBuilder = RequestClient.getInstance(this.context).newBuilder();
        newBuilder.setHeader(RequestParams.commonHeaders(this.context));
        newBuilder.setTimeout(17);
        newBuilder.setRequest(RequestParams.signedRequest(this.context, n, s, s2, str, session));
        newBuilder.setListener(listener);
        // With a session the loader is keyed by n; without one, DefaultHttpLoader is used and n
        // reaches only the request body.
        newBuilder.setLoader(session
                ? new HttpLoader(this.context, n)
                : new DefaultHttpLoader(this.context));
        if (!StringDecoder.decode("").equals(s2)) {
            newBuilder.addInterceptor(new JsonConfigInterceptor(this.context));
        }
        newBuilder.build().execute();
    }
    
    /**
     * Places the boolean b between s and s2 in flaggedRequest, and n feeds both the request and
     * the HttpLoader. ComBuyInterceptor is always added, followed by JsonConfigInterceptor when s2
     * differs from the decoded constant; for example, a null s2 still gets it.
     */
    public void sendFlagged(final String s, final boolean b, final int n, final String s2, final Listener2<CacheRecord> listener) {
        final RequestBuilder newBuilder = RequestClient.getInstance(this.context).newBuilder();
        newBuilder.setHeader(RequestParams.commonHeaders(this.context));
        newBuilder.setTimeout(17);
        newBuilder.setRequest(RequestParams.flaggedRequest(this.context, n, s, b, s2));
        newBuilder.setListener(listener);
        newBuilder.setLoader(new HttpLoader(this.context, n));
        newBuilder.addInterceptor(new ComBuyInterceptor(this.context));
        if (!StringDecoder.decode("").equals(s2)) {
            newBuilder.addInterceptor(new JsonConfigInterceptor(this.context));
        }
        newBuilder.build().execute();
    }
    
    /**
     * Follows the same validate, normalise and build sequence as sendTimedRequest, differing only
     * in the tokenRequest factory and loader code 3.
     */
    public void sendToken(final String s, String extra, final Listener2<CacheRecord> listener) {
        if (TextUtils.isEmpty(s)) {
            if (listener != null) {
                listener.onError(-4113, StringDecoder.decode(""));
            }
            return;
        }
        if (TextUtils.isEmpty(extra)) {
            extra = StringDecoder.decode("");
        }
        final boolean b = true ^ StringDecoder.decode("").equals(extra);
        final RequestBuilder newBuilder = RequestClient.getInstance(this.context).newBuilder();
        newBuilder.setHeader(RequestParams.commonHeaders(this.context));
        newBuilder.setTimeout(17);
        newBuilder.setRequest(RequestParams.tokenRequest(this.context, s, extra));
        newBuilder.setListener(listener);
        newBuilder.setLoader(new HttpLoader(this.context, 3));
        newBuilder.addInterceptor(new ComBuyInterceptor(this.context));
        if (b) {
            newBuilder.addInterceptor(new JsonConfigInterceptor(this.context));
        }
        newBuilder.build().execute();
    }
    
    /**
     * Repeats that sequence again with pairRequest and loader code 14. The empty-input handling is
     * copied across the four checking methods, so a change to the error code or message has to be
     * repeated in each to keep reporting uniform.
     */
    public void sendPair(final String s, String extra, final Listener2<CacheRecord> listener) {
        if (TextUtils.isEmpty(s)) {
            if (listener != null) {
                listener.onError(-4113, StringDecoder.decode(""));
            }
            return;
        }
        if (TextUtils.isEmpty(extra)) {
            extra = StringDecoder.decode("");
        }
        final boolean b = true ^ StringDecoder.decode("").equals(extra);
        final RequestBuilder newBuilder = RequestClient.getInstance(this.context).newBuilder();
        newBuilder.setHeader(RequestParams.commonHeaders(this.context));
        newBuilder.setTimeout(17);
        newBuilder.setRequest(RequestParams.pairRequest(this.context, s, extra));
        newBuilder.setListener(listener);
        newBuilder.setLoader(new HttpLoader(this.context, 14));
        newBuilder.addInterceptor(new ComBuyInterceptor(this.context));
        if (b) {
            newBuilder.addInterceptor(new JsonConfigInterceptor(this.context));
        }
        newBuilder.build().execute();
    }
}
