package app.ui2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import lib.ui.anim.ktx.StatusBarHeight;

public final class PaddingUtil {

    // Adds the status bar height to the top padding of the binding's root view.
    public static final <T extends ViewBinding> void applyTopPadding(T dialog) {
        View root = dialog.getRoot();
        root.setPadding(
            root.getPaddingLeft(),
            root.getPaddingTop() + StatusBarHeight.get(root.getContext()),
            root.getPaddingRight(),
            root.getPaddingBottom()
        );
    }
}
