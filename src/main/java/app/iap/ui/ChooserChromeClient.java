/*
 * Chrome client that accepts every file-chooser request from a page without opening a picker or
 * returning a file.
 */
package app.iap.ui;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

public final class ChooserChromeClient extends WebChromeClient {

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        Intrinsics.checkNotNullParameter(webView, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(filePathCallback, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(fileChooserParams, StringDecoder.decode(""));
        // Returning true tells WebView the request is handled here, so no default chooser appears,
        // and filePathCallback receives nothing.
        return true;
    }
}
