/*
 * Binds a selectable list row rooted in a ConstraintLayout with a check box, a content layout, a
 * chevron, a RecyclerView and two text views. inflate creates the row from
 * ResourceIds.SELECTABLE_LIST_ITEM and passes its root to bind, which resolves seven child ids in
 * order and throws naming the first absent one. container and backButton are second names for
 * contentLayout and chevron.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class SelectableListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView chevron;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    // ItemPickerActivity names the delete bar container and the back icon backButton.
    public final RelativeLayout container;

    /**
     * Same ImageView object as chevron.
     */
    public final ImageView backButton;

    /**
     * Stores the arguments without null checks; contentLayout and chevron are also assigned to
     * container and backButton.
     */
    public SelectableListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkBox, @NonNull RelativeLayout contentLayout,
            @NonNull ImageView chevron, @NonNull View divider,
            @NonNull RecyclerView recyclerView, @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.chevron = chevron;
        this.recyclerView = recyclerView;
        this.title = title;
        this.subtitle = subtitle;
        this.container = contentLayout;
        this.backButton = chevron;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectableListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectableListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the returned view the row root that bind casts. A true
        // attachToParent with a null parent throws NullPointerException below.
        View root = inflater.inflate(ResourceIds.SELECTABLE_LIST_ITEM, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectableListItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block leaving id at the failing id. For a row missing
        // only the separator, id ends as ResourceIds3.separator.
        missingId: {
            id = ResourceIds3.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = ResourceIds3.contentLayout;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds3.chevron;
            ImageView chevron = rootView.findViewById(id);
            if (chevron == null) {
                break missingId;
            }

            // bind fails here if no view carries the separator id; the view found is passed as the
            // divider argument.
            id = ResourceIds3.separator;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds3.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The title field is filled from the view with the titleLabel id.
            id = ResourceIds3.titleLabel;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The subtitle field is filled from the view with the footer id.
            id = ResourceIds3.footer;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new SelectableListItemBinding((ConstraintLayout) rootView, checkBox, contentLayout, chevron, divider, recyclerView, title, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only after a break; the message ends with the resource name of the missing id.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
