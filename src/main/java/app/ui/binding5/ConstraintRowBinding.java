/*
 * Inflates or binds a row layout whose root is a ConstraintLayout, looking up a logo image and two
 * text views by id. If any of them is absent it fails with the resource name of that id. inflate
 * hands the new root to bind, and bind is also the entry point for views that were already
 * inflated.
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

public final class ConstraintRowBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final TextView label;

  public final TextView actionText;

  // The row adapters name the label title and the action text size.
  public final TextView title;

  public final TextView size;

  public ConstraintRowBinding(ConstraintLayout root, ImageView logo, TextView label,
              TextView actionText) {
    this.root = root;
    this.label = label;
    this.actionText = actionText;
    // title and size are the same objects as label and actionText, so text set through either name
    // lands on one view.
    this.title = label;
    this.size = actionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ConstraintRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false and done by hand so that the inflater returns the row root, not
    // parent, for bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(ResourceIds.layoutConstraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintRowBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first missing view
    // in the order logo, label, actionText.
    missingId: {
      id = ResourceIds3.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds3.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds3.actionText;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ConstraintRowBinding((ConstraintLayout) rootView, logo, label, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==").concat(missingId));
  }
}
