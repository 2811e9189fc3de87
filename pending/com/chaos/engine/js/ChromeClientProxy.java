package com.chaos.engine.js;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * Routes every callback to the delegate when one is set, else to the stock WebChromeClient
 * behaviour, so a null delegate gives plain WebView defaults. onJsPrompt is the only callback the
 * engine sees first.
 */
public class ChromeClientProxy extends WebChromeClient {

    /**
     * Public and not final, so it can be replaced after construction; each callback uses whatever
     * value is set when it runs.
     */
    public WebChromeClient delegate = null;
    /**
     * Must be non-null before any prompt arrives: onJsPrompt calls it with no null check.
     */
    public WebEngine engine = null;

    /**
     * The delegate may be null; the engine may not.
     */
    public ChromeClientProxy(WebEngine engine, WebChromeClient delegate) {
        super();
        this.delegate = delegate;
        this.engine = engine;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (delegate == null) return super.getDefaultVideoPoster();
        else return delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (delegate == null) return super.getVideoLoadingProgressView();
        else return delegate.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (delegate == null) super.getVisitedHistory(callback);
        else delegate.getVisitedHistory(callback);
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (delegate == null) super.onCloseWindow(window);
        else delegate.onCloseWindow(window);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (delegate == null) super.onConsoleMessage(message, lineNumber, sourceID);
        else delegate.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (delegate == null) return super.onConsoleMessage(consoleMessage);
        else return delegate.onConsoleMessage(consoleMessage);
    }

    /**
     * The default returns false, so with no delegate no new window is opened for the page.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        if (delegate == null) return super.onCreateWindow(view, dialog, userGesture, resultMsg);
        else return delegate.onCreateWindow(view, dialog, userGesture, resultMsg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (delegate == null) super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        else delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (delegate == null) super.onGeolocationPermissionsHidePrompt();
        else delegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (delegate == null) super.onGeolocationPermissionsShowPrompt(origin, callback);
        else delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        if (delegate == null) super.onHideCustomView();
        else delegate.onHideCustomView();
    }

    /**
     * If the delegate returns true, it takes over the dialog and must later confirm or cancel the
     * result, or the page's script stays blocked.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (delegate == null) return super.onJsAlert(view, url, message, result);
        else return delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (delegate == null) return super.onJsBeforeUnload(view, url, message, result);
        else return delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (delegate == null) return super.onJsConfirm(view, url, message, result);
        else return delegate.onJsConfirm(view, url, message, result);
    }

    // Prompts the engine handles are answered directly; the rest go to the delegate.
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // A non-null answer confirms the prompt at once and returns true, so neither the delegate
        // nor the default dialog ever sees that prompt.
        String handledResult = engine.handleJsPrompt(url, message, defaultValue);
        if (handledResult != null) {
            result.confirm(handledResult);
            return true;
        }

        // Only prompts the engine returned null for reach here.
        if (delegate == null) return super.onJsPrompt(view, url, message, defaultValue, result);
        else return delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        if (delegate == null) return super.onJsTimeout();
        else return delegate.onJsTimeout();
    }

    /**
     * With no delegate, the default denies the request.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (delegate == null) super.onPermissionRequest(request);
        else delegate.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (delegate == null) super.onPermissionRequestCanceled(request);
        else delegate.onPermissionRequestCanceled(request);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (delegate == null) super.onProgressChanged(view, newProgress);
        else delegate.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        if (delegate == null) super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        else delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (delegate == null) super.onReceivedIcon(view, icon);
        else delegate.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (delegate == null) super.onReceivedTitle(view, title);
        else delegate.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (delegate == null) super.onReceivedTouchIconUrl(view, url, precomposed);
        else delegate.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (delegate == null) super.onRequestFocus(view);
        else delegate.onRequestFocus(view);
    }

    /**
     * Both onShowCustomView overloads are forwarded separately, so a delegate must override
     * whichever one WebView calls.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (delegate == null) super.onShowCustomView(view, requestedOrientation, callback);
        else delegate.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (delegate == null) super.onShowCustomView(view, callback);
        else delegate.onShowCustomView(view, callback);
    }

    /**
     * A delegate returning true must invoke filePathCallback later, even with null, or later file
     * chooser requests are not shown.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (delegate == null) return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        else return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
