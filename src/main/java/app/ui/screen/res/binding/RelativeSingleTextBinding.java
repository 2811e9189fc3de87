/*
 * Binds a layout with a RelativeLayout root and one TextView. Because there is only one child,
 * bind checks it directly rather than through a labeled block.
 */
package app.ui.screen.res.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.screen.res.LayoutIds;
import app.ui.screen.res.ViewIds;
import app.crash.util.StringDecoder;

public final class RelativeSingleTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  public RelativeSingleTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.relativeSingleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeSingleTextBinding bind(@NonNull View rootView) {
    int id = ViewIds.text;
    TextView text = rootView.findViewById(id);
    // A null result means the layout has no view with this id under rootView. The exception names
    // that id.
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
    // Throws ClassCastException if the root is not a RelativeLayout.
    return new RelativeSingleTextBinding((RelativeLayout) rootView, text);
  }
}
