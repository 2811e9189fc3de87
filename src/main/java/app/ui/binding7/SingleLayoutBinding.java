/*
 * Binds a layout that has no child views of interest; the binding holds only the ConstraintLayout
 * root from LayoutIds.singleLayout.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.ui.startup3.LayoutIds;
import app.crash.util.StringDecoder;

public final class SingleLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public SingleLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SingleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.singleLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleLayoutBinding bind(View rootView) {
        // Only a null root is rejected here, with a NullPointerException. A non-null root that is
        // not a ConstraintLayout fails at the cast instead, with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        return new SingleLayoutBinding((ConstraintLayout) rootView);
    }
}
