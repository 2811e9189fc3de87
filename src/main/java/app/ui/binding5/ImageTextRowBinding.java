/*
 * Binds an image-and-text row whose root is a LinearLayout, exposing its icon and title after
 * checking five child views by id. Both inflate overloads lead into bind, which builds the binding
 * or fails with the resource name of the first missing view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;
import app.crash.util.StringDecoder;

public final class ImageTextRowBinding implements ViewBinding {

  public final LinearLayout root;

  public final ImageView icon;

  public final TextView title;

  public ImageTextRowBinding(LinearLayout root, ImageView icon, LinearLayout contentLayout,
              TextView title, TextView subtitle, TextView actionText) {
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ImageTextRowBinding inflate(LayoutInflater inflater) {
    // With no parent and no attaching, the row root is created on its own, for callers that add it
    // to a container themselves.
    return inflate(inflater, null, false);
  }

  public static ImageTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done after inflating so that bind receives the row root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIds.layoutImageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextRowBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = ResourceIds3.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds3.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The title field is filled from the titleText id, so this lookup depends on that id staying
      // in the layout.
      id = ResourceIds3.titleText;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds3.subtitleText;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds3.actionText;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // Lookup order is icon, contentLayout, titleText, subtitleText, actionText, and the first
      // one missing decides which id the exception reports.
      return new ImageTextRowBinding((LinearLayout) rootView, icon, contentLayout, title, subtitle, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==").concat(missingId));
  }
}
