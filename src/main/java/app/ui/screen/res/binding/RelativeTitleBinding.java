/*
 * Binds a layout with a RelativeLayout root, an icon and a title. bind requires both views to be
 * present before it builds the binding. If either is missing, it throws naming the first one
 * missing.
 */
package app.ui.screen.res.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.screen.res.LayoutIds;
import app.ui.screen.res.ViewIds;
import app.crash.util.StringDecoder;

public final class RelativeTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * icon and title are different types, so swapping them in bind would not compile.
   */
  public RelativeTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching by hand means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.relativeTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The icon is checked before the text, so if both are missing the error names the icon id.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The title field is filled from the view whose id is ViewIds.text, not from an id named
      // after the field.
      id = ViewIds.text;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or this throws ClassCastException.
      return new RelativeTitleBinding((RelativeLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
