/*
 * Binds the simpleList layout: inflate builds the tree and bind finds an icon, a recycler and a
 * text view by id before wrapping them, with the root, in a holder. getRoot returns the root for
 * the ViewBinding contract.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.IdRes;
import app.ui.LayoutIds;
import app.crash.util.StringDecoder;

public final class SimpleListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ImageView icon;

    public SimpleListBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView icon,
            @NonNull RecyclerView recycler,
            @NonNull TextView label
    ) {
        this.root = root;
        this.icon = icon;
        this.recycler = recycler;
        this.label = label;
    }

    @NonNull
    public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // The layout is inflated without attaching so bind gets its own root; addView attaches it
        // only when asked, and parent must then be non-null.
        View view = inflater.inflate(LayoutIds.simpleList, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SimpleListBinding bind(@NonNull View view) {
        // Ids are checked in this order, and the first one that is absent throws, naming that id
        // in the message.
        ImageView icon = view.findViewById(IdRes.icon);
        if (icon == null) throw missing(IdRes.icon, view);

        RecyclerView recycler = view.findViewById(IdRes.recycler);
        if (recycler == null) throw missing(IdRes.recycler, view);

        // The label field is read from the badge id.
        TextView label = view.findViewById(IdRes.badge);
        if (label == null) throw missing(IdRes.badge, view);

        // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
        return new SimpleListBinding((ConstraintLayout) view, icon, recycler, label);
    }

    // Builds the exception for a view id absent from the inflated layout.
    private static NullPointerException missing(int id, View view) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
