/*
 * Binds the lottieCard layout to a holder of eight views. inflate builds the tree, and bind finds
 * six children by id, throwing on the first one that is absent. The root itself fills both the
 * root and container fields. getRoot returns that root for the ViewBinding contract.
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

import com.airbnb.lottie.LottieAnimationView;

import app.ui.IdRes;
import app.ui.LayoutIds;
import app.crash.util.StringDecoder;

public final class LottieCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView badge;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recycler;

    public LottieCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull LottieAnimationView lottie,
            @NonNull ImageView icon,
            @NonNull ConstraintLayout container,
            @NonNull RecyclerView recycler,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView badge
    ) {
        this.root = root;
        this.lottie = lottie;
        this.icon = icon;
        this.container = container;
        this.recycler = recycler;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
    }

    @NonNull
    public static LottieCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Inflates without attaching so the card's own root reaches bind; addView attaches it
        // afterwards only when asked, and then parent must be non-null.
        View view = inflater.inflate(LayoutIds.lottieCard, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LottieCardBinding bind(@NonNull View view) {
        // Each lookup that returns null throws immediately, so when several ids are absent only
        // the first in this order is reported.
        LottieAnimationView lottie = view.findViewById(IdRes.lottie);
        if (lottie == null) throw missing(IdRes.lottie, view);

        ImageView icon = view.findViewById(IdRes.icon);
        if (icon == null) throw missing(IdRes.icon, view);

        // The root view doubles as the container.
        ConstraintLayout container = (ConstraintLayout) view;

        // The recycler lookup runs after the root cast, so a root that is not a ConstraintLayout
        // fails with ClassCastException before this id is checked.
        RecyclerView recycler = view.findViewById(IdRes.recycler);
        if (recycler == null) throw missing(IdRes.recycler, view);

        TextView title = view.findViewById(IdRes.title);
        if (title == null) throw missing(IdRes.title, view);

        // The subtitle field is bound from the caption id, not a subtitle id.
        TextView subtitle = view.findViewById(IdRes.caption);
        if (subtitle == null) throw missing(IdRes.caption, view);

        TextView badge = view.findViewById(IdRes.badge);
        if (badge == null) throw missing(IdRes.badge, view);

        // root and container are the same object, so changes made through either field affect the
        // whole card.
        return new LottieCardBinding(container, lottie, icon, container, recycler, title, subtitle, badge);
    }

    // Builds the exception for a view id absent from the inflated layout.
    private static NullPointerException missing(int id, View view) {
        // getResourceName yields the full package:type/entry name and throws
        // Resources.NotFoundException if the id is unknown to the resources.
        String resourceName = view.getResources().getResourceName(id);
        // The message is the decoded prefix followed by the resource name of the id that was not
        // found.
        return new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
