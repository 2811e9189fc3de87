// Stand-in for com.chaos.engine.js.builder.JSBuilder (the chaos JS bridge SDK, not served): wires the WebView and keeps the page's action listener; sends nothing to a page.
package com.chaos.engine.js.builder;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import com.chaos.library.CallbackContext;

public class JSBuilder {
    /** Called with each custom action the page sends; the returned text is the bridge's answer. */
    public interface CustomActionListener {
        String onCustomAction(String action, JSONObject params, CallbackContext callbackContext);
    }

    /** Receives the page's answer to a custom action sent from the native side. */
    public interface JsCallback {
        void onCallback(String result);
    }

    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private WebView webView;
    private Activity activity;
    private CustomActionListener customActionListener;

    public JSBuilder() {
    }

    public JSBuilder setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient client) {
        this.webChromeClient = client;
        return this;
    }

    public JSBuilder setWebView(WebView view) {
        this.webView = view;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JSBuilder registerChaosPlugIn(String name, Class<?> pluginClass) {
        return this;
    }

    public JSBuilder addCustomActionListener(CustomActionListener listener) {
        this.customActionListener = listener;
        return this;
    }

    /** No bridge script runs here, so the page never answers and the callback is not called. */
    public void callJsCustomAction(String action, JSONObject params, JsCallback callback) {
    }

    /** Applies the clients to the WebView, as the SDK does when it builds the bridge. */
    public JSBuilder buider() {
        if (webView != null) {
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
        }
        return this;
    }
}
