/*
 * Binds the ConstraintLayout from LayoutIds.pairLayout together with the nested ConstraintLayout
 * found under ViewIds.pairLayout. inflate creates the root and calls bind. bind fails at once with
 * a NullPointerException naming the resource when the nested layout is absent.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.ui.startup3.LayoutIds;
import app.ui.ui.startup3.ViewIds;
import app.crash.util.StringDecoder;

public final class PairLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout layout;

    public PairLayoutBinding(ConstraintLayout rootView, ConstraintLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PairLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pairLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PairLayoutBinding bind(View rootView) {
        int id = ViewIds.pairLayout;
        // findViewById also checks the root itself, so if the root carries ViewIds.pairLayout, the
        // root may be returned as layout.
        ConstraintLayout layout = (ConstraintLayout) rootView.findViewById(id);
        if (layout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("")
                            .concat(missingId));
        }
        // The root is cast as well, so a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new PairLayoutBinding((ConstraintLayout) rootView, layout);
    }
}
