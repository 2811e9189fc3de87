/*
 * Binds a web-page layout: a LinearLayout root holding an empty-state view, a top bar and a web
 * view. inflate creates the layout, attaches it to the parent if asked, then hands it to bind.
 * bind looks up the three children and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.dialog.web;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.ui2.ResIdsC;
import app.ui2.ViewIds;
import app.crash.util.StringDecoder;

public final class WebViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final QMUIEmptyView emptyView;

    public final QMUITopBar topBar;

    public final QMUIWebView webView;

    public WebViewBinding(LinearLayout linearLayout, QMUIEmptyView qMUIEmptyView, QMUITopBar qMUITopBar, QMUIWebView qMUIWebView) {
        this.rootView = linearLayout;
        this.emptyView = qMUIEmptyView;
        this.topBar = qMUITopBar;
        this.webView = qMUIWebView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WebViewBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the layout parameters declared on the root in XML are not applied.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static WebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and adding the view by hand lets the parent supply
        // layout params; when z is true, the parent must be non-null.
        View inflate = layoutInflater.inflate(ResIdsC.LAYOUT_WEB, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WebViewBinding bind(View view) {
        // The ids are checked in a fixed order (empty view, top bar, web view), and i is updated
        // before each lookup.
        int i = ViewIds.EMPTY_VIEW;
        QMUIEmptyView qMUIEmptyView = (QMUIEmptyView) view.findViewById(i);
        if (qMUIEmptyView != null) {
            i = ViewIds.TOP_BAR;
            QMUITopBar qMUITopBar = (QMUITopBar) view.findViewById(i);
            if (qMUITopBar != null) {
                i = ViewIds.WEB_VIEW;
                QMUIWebView qMUIWebView = (QMUIWebView) view.findViewById(i);
                if (qMUIWebView != null) {
                    // The root view is cast to LinearLayout, so a layout with a different root
                    // type throws ClassCastException.
                    return new WebViewBinding((LinearLayout) view, qMUIEmptyView, qMUITopBar, qMUIWebView);
                }
            }
        }
        // i holds the id of the first view that was not found
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
}
