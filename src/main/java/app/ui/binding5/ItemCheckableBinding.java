/*
 * Binds a checkable row layout rooted in a RelativeLayout, exposing a check box, two images, a
 * divider and three text views as typed fields. inflate creates the row from
 * ResourceIds.ITEM_CHECKABLE and passes its root to bind, which resolves eight child ids in order
 * and throws on the first one absent. date, recyclerView and progress hold the same views as
 * extra, icon and arrow.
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
import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class ItemCheckableBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView extra;

    // checkable AppConfig names the date text, thumbnail and error badge date, recyclerView, progress.
    public final TextView date;

    /**
     * Holds the same ImageView as icon.
     */
    public final ImageView recyclerView;

    /**
     * Holds the same ImageView as arrow.
     */
    public final ImageView progress;
    /**
     * Stores the arguments without null checks; getRoot returns the rootView argument, not the
     * nested root argument.
     */
    public ItemCheckableBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CheckBox checkBox,
            @NonNull ImageView icon,
            @NonNull ImageView arrow,
            @NonNull View divider,
            @NonNull RelativeLayout root,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView extra
    ) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.arrow = arrow;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.date = extra;
        this.recyclerView = icon;
        this.progress = arrow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckableBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id holding the id that failed. For
        // instance, a row lacking only the arrow leaves id at ResourceIds3.arrow.
        missingId: {
            id = ResourceIds3.toggle;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = ResourceIds3.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds3.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = ResourceIds3.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // findViewById also matches rootView itself, so if the root carries this id it is the
            // view returned here.
            id = ResourceIds3.root;
            RelativeLayout root = rootView.findViewById(id);
            if (root == null) {
                break missingId;
            }

            id = ResourceIds3.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds3.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIds3.extra;
            TextView extra = rootView.findViewById(id);
            if (extra == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemCheckableBinding((RelativeLayout) rootView, checkBox, icon, arrow, divider, root, title, subtitle, extra);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Runs only after a break; the decoded prefix is followed by the resource name of the
        // missing id.
        throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==").concat(missingId));
    }

    @NonNull
    public static ItemCheckableBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflater returns the row itself for bind, and the parent
        // only supplies layout params. A true attachToParent with a null parent throws
        // NullPointerException on the next step.
        View root = inflater.inflate(ResourceIds.ITEM_CHECKABLE, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
