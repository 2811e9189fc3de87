/*
 * Binds a section layout rooted in a LinearLayout that holds a thumbnail, a RecyclerView and three
 * text views. inflate creates it from ResourceIds.LIST_SECTION and passes the root to bind, which
 * resolves five child ids in order and throws naming the first absent one. titleView, countView
 * and sizeView are the same TextViews as header, subtitle and footer.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class ListSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView footer;

    // The photo group card (app.shelf.adapter.LeveledDir) names its texts titleView, countView, sizeView.
    public final TextView titleView;

    public final TextView countView;

    public final TextView sizeView;

    /**
     * No null checks happen here; only bind makes sure the views exist.
     */
    public ListSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnail,
            @NonNull RecyclerView recyclerView, @NonNull TextView header,
            @NonNull TextView subtitle, @NonNull TextView footer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.header = header;
        this.subtitle = subtitle;
        this.footer = footer;
        this.titleView = header;
        this.countView = subtitle;
        this.sizeView = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the section root rather than the parent; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(ResourceIds.LIST_SECTION, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSectionBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the id of the lookup that failed, so a layout missing only the header reports
        // ResourceIds3.header rather than an earlier id.
        missingId: {
            // The thumbnail must be present for bind to succeed, and it is checked first.
            id = ResourceIds3.thumbnail;
            ImageView thumbnail = rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }

            id = ResourceIds3.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds3.header;
            TextView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = ResourceIds3.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIds3.footer;
            TextView footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ListSectionBinding((LinearLayout) rootView, thumbnail, recyclerView, header, subtitle, footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name of the first missing id.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
