/*
 * Binds the views of the inflated appInfo layout to a typed holder. inflate builds the view tree
 * and hands it to bind, which looks up twelve child ids and throws on the first one that is
 * absent. The constructor keeps the root plus six of the found views as public fields, and getRoot
 * returns that root for the ViewBinding contract.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.IdRes;
import app.ui.LayoutIds;
import app.crash.util.StringDecoder;

public final class AnimatedListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView footer;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView badge;

    @NonNull
    public final ImageView icon;

    /**
     * Arguments arrive in bind's lookup order, with the layout root first; root must be the same
     * ConstraintLayout that getRoot later returns.
     */
    public AnimatedListBinding(
            @NonNull ConstraintLayout root,
            @NonNull LottieAnimationView lottieView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout bottomBar,
            @NonNull ImageView icon,
            @NonNull LinearLayout actionBar,
            @NonNull RecyclerView list,
            @NonNull TextView header,
            @NonNull TextView subtitle,
            @NonNull TextView footer,
            @NonNull TextView textOne,
            @NonNull TextView caption,
            @NonNull TextView badge
    ) {
        this.root = root;
        this.list = list;
        this.footer = footer;
        this.textOne = textOne;
        this.caption = caption;
        this.badge = badge;
        this.icon = icon;
    }

    @NonNull
    public static AnimatedListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // the parent, yet returns the layout's own root rather than the parent; attaching is left
        // to addView so bind always receives that root.
        View view = inflater.inflate(LayoutIds.appInfo, parent, false);
        if (attachToRoot) {
            // When attachToRoot is true, parent must be non-null here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AnimatedListBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and each null result throws at once, so a layout lacking
        // several ids reports only the first of them; findViewById searches the whole subtree,
        // including view itself.
        LottieAnimationView lottieView = view.findViewById(IdRes.lottieView);
        if (lottieView == null) throw missing(IdRes.lottieView, view);

        ConstraintLayout contentLayout = view.findViewById(IdRes.contentLayout);
        if (contentLayout == null) throw missing(IdRes.contentLayout, view);

        LinearLayout bottomBar = view.findViewById(IdRes.bottomBar);
        if (bottomBar == null) throw missing(IdRes.bottomBar, view);

        ImageView icon = view.findViewById(IdRes.icon);
        if (icon == null) throw missing(IdRes.icon, view);

        LinearLayout actionBar = view.findViewById(IdRes.actionBar);
        if (actionBar == null) throw missing(IdRes.actionBar, view);

        // The list field is filled from the recycler id.
        RecyclerView list = view.findViewById(IdRes.recycler);
        if (list == null) throw missing(IdRes.recycler, view);

        TextView header = view.findViewById(IdRes.header);
        if (header == null) throw missing(IdRes.header, view);

        TextView subtitle = view.findViewById(IdRes.subtitle);
        if (subtitle == null) throw missing(IdRes.subtitle, view);

        TextView footer = view.findViewById(IdRes.footer);
        if (footer == null) throw missing(IdRes.footer, view);

        TextView textOne = view.findViewById(IdRes.textOne);
        if (textOne == null) throw missing(IdRes.textOne, view);

        TextView caption = view.findViewById(IdRes.caption);
        if (caption == null) throw missing(IdRes.caption, view);

        TextView badge = view.findViewById(IdRes.badge);
        if (badge == null) throw missing(IdRes.badge, view);

        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here, after every id check has passed.
        return new AnimatedListBinding((ConstraintLayout) view, lottieView, contentLayout, bottomBar, icon, actionBar, list, header, subtitle, footer, textOne, caption, badge);
    }

    // Builds the exception for a view id absent from the inflated layout.
    private static NullPointerException missing(int id, View view) {
        // getResourceName turns the numeric id into its full package:type/entry name and throws
        // Resources.NotFoundException for an id the resources do not know.
        String resourceName = view.getResources().getResourceName(id);
        // The exception message is the decoded prefix followed by that resource name, so it
        // identifies which id was absent.
        return new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
