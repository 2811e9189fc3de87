package app.iap.ui;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ConfigSource.jvm.internal.Preconditions;

import app.crash.util.StringDecoder;

public final class ChooserChromeClient extends WebChromeClient {

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        Preconditions.checkNotNull(webView, StringDecoder.decode(""));
        Preconditions.checkNotNull(filePathCallback, StringDecoder.decode(""));
        Preconditions.checkNotNull(fileChooserParams, StringDecoder.decode(""));
        return true;
    }
}
