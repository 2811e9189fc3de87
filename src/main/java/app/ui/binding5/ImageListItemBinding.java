/*
 * Holds typed references to the child views of one inflated list-item layout so callers avoid
 * repeated findViewById lookups. inflate builds the layout from ResourceIds.IMAGE_LIST_ITEM and
 * passes its root to bind, or a caller hands an existing root straight to bind. bind resolves six
 * child ids in a fixed order and constructs the binding only when every one is found, otherwise it
 * throws. layout, backButton and emptyView are second names for the content layout, the image and
 * the footer text, so each pair refers to one view.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class ImageListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    // SelectionFragment names the confirm bar, back icon and empty text layout, backButton, emptyView.
    public final RelativeLayout layout;

    public final ImageView backButton;

    public final TextView emptyView;

    /**
     * Stores the arguments without null checks, since only bind makes sure the views exist.
     * contentLayout, image and footer are each also assigned to a second field.
     */
    public ImageListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout contentLayout, @NonNull ImageView image,
            @NonNull RecyclerView recyclerView, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull TextView footer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.image = image;
        this.recyclerView = recyclerView;
        this.title = title;
        this.subtitle = subtitle;
        this.layout = contentLayout;
        this.backButton = image;
        this.emptyView = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params and the
        // returned view is the layout root that bind needs; attaching is done separately below.
        View root = inflater.inflate(ResourceIds.IMAGE_LIST_ITEM, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id that
        // failed, so the error names the first missing view. For example, if the content layout is
        // found but the chevron is not, id equals ResourceIds3.chevron on exit.
        missingId: {
            id = ResourceIds3.contentLayout;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds3.chevron;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds3.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds3.itemTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds3.caption;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIds3.footer;
            TextView footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new ImageListItemBinding((ConstraintLayout) rootView, contentLayout, image, recyclerView, title, subtitle, footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break; the message ends with the resource name of the missing id.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
