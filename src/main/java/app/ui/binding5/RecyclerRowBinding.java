/*
 * Binds a section row that holds a nested RecyclerView under a ConstraintLayout root, with an icon
 * and title next to the list. bind resolves six child views in order and throws with the name of
 * the first missing id. Both inflate overloads create the layout and pass its root to bind.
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

import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;
import app.crash.util.StringDecoder;

public final class RecyclerRowBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ImageView icon;

  public final RecyclerView list;

  public final TextView title;

  public RecyclerRowBinding(ConstraintLayout root, ImageView icon, ImageView badge,
              RecyclerView list, TextView subtitle, TextView title, TextView actionText) {
    this.root = root;
    this.icon = icon;
    this.list = list;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RecyclerRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the code below so that bind gets the row root. parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(ResourceIds.layoutRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerRowBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = ResourceIds3.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds3.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds3.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds3.listSubtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The title comes from the listTitle id and the subtitle from listSubtitle, not from the
      // title id that GridRowBinding uses.
      id = ResourceIds3.listTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds3.actionText;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // bind sets nothing on list, so giving it an adapter is up to whoever holds the binding.
      return new RecyclerRowBinding((ConstraintLayout) rootView, icon, badge, list, subtitle, title, actionText);
    }
    // id names the first of icon, badge, list, listSubtitle, listTitle or actionText that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
