package app.ui2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class PaddingUtil {

    // Adds the status bar height to the top padding of the binding's root view.
    public static final <T extends ViewBinding> void applyTopPadding(T dialog) {
        View root = dialog.getRoot();
        root.setPadding(
            root.getPaddingLeft(),
            root.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(root.getContext()),
            root.getPaddingRight(),
            root.getPaddingBottom()
        );
    }
}
