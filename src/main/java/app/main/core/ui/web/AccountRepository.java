package app.main.core.ui.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings of the WebViews that show the account's H5 pages (the VIP order page): scripts and
 * page storage on for the page's bridge, the page laid out at the screen's width, no zoom.
 */
public final class AccountRepository {

    public static void configureWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setTextZoom(100);
    }
}
