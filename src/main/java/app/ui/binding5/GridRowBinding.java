/*
 * Builds a card-style binding over a ConstraintLayout root. inflate creates the layout and passes
 * its root to bind. bind looks up fourteen child views by id in a fixed order and either
 * constructs the binding or throws, naming the first id it could not find. Of the views it looks
 * up, the binding keeps only the icon, title, description and footer as fields, alongside the
 * root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;
import app.crash.util.StringDecoder;

public final class GridRowBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ImageView icon;

  public final TextView title;

  public final TextView description;

  public final TextView footer;

  /**
   * The parameters take every view that bind found, in bind's lookup order, and the constructor
   * stores the five exposed ones.
   */
  public GridRowBinding(ConstraintLayout root, ImageView photo1, ImageView photo2,
              ImageView photo3, ImageView photo4, ImageView photo5, ImageView icon,
              ImageView badge, TextView rating, TextView caption, TextView subtitle, TextView detail,
              TextView title, TextView description, TextView footer, TextView price) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.description = description;
    this.footer = footer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static GridRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new row root rather than parent. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(ResourceIds.layoutGrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GridRowBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every lookup must succeed, so the layout needs all fourteen ids. For example, if photo1 is
    // found and photo2 is not, id still holds ResourceIds3.photo2 at the break, and the exception
    // names photo2.
    missingId: {
      id = ResourceIds3.photo1;
      ImageView photo1 = rootView.findViewById(id);
      if (photo1 == null) {
        break missingId;
      }

      id = ResourceIds3.photo2;
      ImageView photo2 = rootView.findViewById(id);
      if (photo2 == null) {
        break missingId;
      }

      id = ResourceIds3.photo3;
      ImageView photo3 = rootView.findViewById(id);
      if (photo3 == null) {
        break missingId;
      }

      id = ResourceIds3.photo4;
      ImageView photo4 = rootView.findViewById(id);
      if (photo4 == null) {
        break missingId;
      }

      id = ResourceIds3.photo5;
      ImageView photo5 = rootView.findViewById(id);
      if (photo5 == null) {
        break missingId;
      }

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

      id = ResourceIds3.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = ResourceIds3.caption;
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds3.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds3.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = ResourceIds3.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds3.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds3.footer;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds3.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type ends in
      // a ClassCastException here, not in the missing-view exception.
      return new GridRowBinding((ConstraintLayout) rootView, photo1, photo2, photo3, photo4, photo5, icon, badge, rating, caption, subtitle, detail, title, description, footer, price);
    }
    // This is reached only through a break. At that point id is the first id, in lookup order,
    // that findViewById did not find at rootView or beneath it.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the text StringDecoder returns, so the NullPointerException
    // message identifies the missing view.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
