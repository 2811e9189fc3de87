/*
 * Binds a layout holding an icon, a RecyclerView and a text view, all three required. inflate
 * expands ResourceIds.RES_ID_2131427411 and passes the root to bind, which checks the three
 * children in turn and throws a NullPointerException naming the first one absent. The public
 * fields expose the root, the icon and the list.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class RecyclerLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(ConstraintLayout root, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Uses no parent and no attachment; the caller attaches getRoot() later.
     */
    public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.RES_ID_2131427411, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerLayoutBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so if the RecyclerView is missing the break leaves id
        // equal to ResourceIds3.listId and the message names that resource.
        missingId:
        {
            // iconId, listId and resId2131231576 are the same ids DetailScreenBinding looks up for
            // its icon, secondary list and last text view.
            id = ResourceIds3.iconId;
            ImageView imageView = rootView.findViewById(id);
            if (imageView != null) {
                id = ResourceIds3.listId;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    id = ResourceIds3.resId2131231576;
                    TextView textView = rootView.findViewById(id);
                    if (textView != null) {
                        // The cast requires the layout's top view to be a ConstraintLayout; any
                        // other root throws ClassCastException.
                        return new RecyclerLayoutBinding((ConstraintLayout) rootView, imageView, recyclerView, textView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
