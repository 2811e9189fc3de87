/*
 * Binds a panel item layout rooted in a ConstraintLayout, exposing five RelativeLayout containers,
 * a badge count and a label as typed fields. inflate creates the layout from
 * ResourceIds.PANEL_ITEM, optionally attaches it, and passes its root to bind. bind resolves eight
 * child ids in order, starting with the badge icon. It builds the binding only when all are found,
 * and otherwise throws with the name of the first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class PanelItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final TextView badgeCount;

    @NonNull
    public final TextView label;

    /**
     * Assigns the stored views without null checks, so a direct caller must pass views that exist;
     * bind is the path that checks them.
     */
    public PanelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeIcon,
            @NonNull RelativeLayout content, @NonNull RelativeLayout headerLayout,
            @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout actionLayout,
            @NonNull RelativeLayout badgeLayout, @NonNull TextView badgeCount,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.content = content;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.badgeLayout = badgeLayout;
        this.badgeCount = badgeCount;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout with no parent, so it gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the panel root that bind expects; the
        // parent only supplies layout params.
        View root = inflater.inflate(ResourceIds.PANEL_ITEM, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanelItemBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks out of this block with id left at the failing id. For example,
        // a layout with every view except badgeLayout exits with id equal to
        // ResourceIds3.badgeLayout.
        missingId: {
            // The badge icon is checked first, so a layout lacking it fails before any other
            // lookup.
            id = ResourceIds3.badgeIcon;
            ImageView badgeIcon = rootView.findViewById(id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = ResourceIds3.content;
            RelativeLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = ResourceIds3.headerLayout;
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds3.footerLayout;
            RelativeLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds3.actionLayout;
            RelativeLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }

            id = ResourceIds3.badgeLayout;
            RelativeLayout badgeLayout = rootView.findViewById(id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = ResourceIds3.badgeCount;
            TextView badgeCount = rootView.findViewById(id);
            if (badgeCount == null) {
                break missingId;
            }

            id = ResourceIds3.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new PanelItemBinding((ConstraintLayout) rootView, badgeIcon, content,
                    headerLayout, footerLayout, actionLayout, badgeLayout, badgeCount, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only after a break; the resource name of the failing id ends the message.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
