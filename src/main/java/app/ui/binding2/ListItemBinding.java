/*
 * Binds a list item layout whose ConstraintLayout root contains an icon and a RecyclerView, among
 * other children. inflate builds the view from LayoutIds.layoutListItem, adds it to the parent
 * only when z is true, and passes it to bind. bind resolves four child ids in order before
 * constructing the binding. A missing child stops bind with a NullPointerException whose message
 * ends with that child's resource name, and a child of the wrong class fails with
 * ClassCastException at its assignment.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.ui.main.page.ViewIds;
import app.ui.main.page.LayoutIds;
import app.crash.util.StringDecoder;

public final class ListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView itemIcon;
    public final RecyclerView recyclerView;

    public ListItemBinding(ConstraintLayout constraintLayout, ImageView itemIcon, RelativeLayout itemLayout, RecyclerView recyclerView, TextView itemText) {
        this.rootView = constraintLayout;
        this.itemIcon = itemIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.layoutListItem, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i records the id currently being looked up, so the throw names the first absent one; for
     * example, if only the icon and itemLayout exist, the message ends with the name of
     * ViewIds.recyclerView.
     */
    public static ListItemBinding bind(View view) {
        // The icon comes from ViewIds.leftImage, the same id that DetailBinding uses for its
        // leftImage field.
        int i = ViewIds.leftImage;
        ImageView itemIcon = view.findViewById(i);
        if (itemIcon != null) {
            i = ViewIds.itemLayout;
            RelativeLayout itemLayout = view.findViewById(i);
            if (itemLayout != null) {
                i = ViewIds.recyclerView;
                RecyclerView recyclerView = view.findViewById(i);
                if (recyclerView != null) {
                    i = ViewIds.itemText;
                    TextView itemText = view.findViewById(i);
                    if (itemText != null) {
                        return new ListItemBinding((ConstraintLayout) view, itemIcon, itemLayout, recyclerView, itemText);
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(i)));
    }
}
