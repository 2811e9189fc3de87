/*
 * Binds the profile layout to a typed holder. inflate builds the tree under an optional parent,
 * and bind requires seven child ids before building the holder, whose public fields keep the root,
 * avatar and name. getRoot hands back the root for the ViewBinding contract.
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
import androidx.viewbinding.ViewBinding;

import app.ui.IdRes;
import app.ui.LayoutIds;
import app.crash.util.StringDecoder;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView avatar;

    public ProfileBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout cardLayout,
            @NonNull ConstraintLayout statsLayout,
            @NonNull ConstraintLayout actionsLayout,
            @NonNull ImageView avatar,
            @NonNull ImageView badgeIcon,
            @NonNull TextView name,
            @NonNull TextView bio
    ) {
        this.root = root;
        this.avatar = avatar;
        this.name = name;
    }

    @NonNull
    public static ProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Attaching is done separately with addView so the profile's own root, not the parent, is
        // what bind receives; attachToRoot true needs a non-null parent.
        View view = inflater.inflate(LayoutIds.profile, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View view) {
        // The three ConstraintLayout sections are checked first, then the images and texts; the
        // first null result throws, so only one absent id is reported per call.
        ConstraintLayout cardLayout = view.findViewById(IdRes.cardLayout);
        if (cardLayout == null) throw missing(IdRes.cardLayout, view);

        ConstraintLayout statsLayout = view.findViewById(IdRes.statsLayout);
        if (statsLayout == null) throw missing(IdRes.statsLayout, view);

        ConstraintLayout actionsLayout = view.findViewById(IdRes.actionsLayout);
        if (actionsLayout == null) throw missing(IdRes.actionsLayout, view);

        ImageView avatar = view.findViewById(IdRes.avatar);
        if (avatar == null) throw missing(IdRes.avatar, view);

        ImageView badgeIcon = view.findViewById(IdRes.badgeIcon);
        if (badgeIcon == null) throw missing(IdRes.badgeIcon, view);

        TextView name = view.findViewById(IdRes.name);
        if (name == null) throw missing(IdRes.name, view);

        TextView bio = view.findViewById(IdRes.bio);
        if (bio == null) throw missing(IdRes.bio, view);

        // Casting the root happens only after all seven ids are found; a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new ProfileBinding((ConstraintLayout) view, cardLayout, statsLayout, actionsLayout, avatar, badgeIcon, name, bio);
    }

    // Builds the exception for a view id absent from the inflated layout.
    private static NullPointerException missing(int id, View view) {
        // getResourceName converts the id to its full package:type/entry name, throwing
        // Resources.NotFoundException for an unknown id.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
