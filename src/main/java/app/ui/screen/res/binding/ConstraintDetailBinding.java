/*
 * Wraps an inflated layout whose root is a ConstraintLayout as typed fields for its image and
 * three text views. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. bind either builds the binding or throws, naming the first id it could not find.
 */
package app.ui.screen.res.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.screen.res.LayoutIds;
import app.ui.screen.res.ViewIds;
import app.crash.util.StringDecoder;

public final class ConstraintDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * bind passes views by position, and label, detail and value are all TextView, so swapping two
   * of them still compiles but binds the wrong views.
   */
  public ConstraintDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout extraBox, @NonNull TextView label, @NonNull TextView detail,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.detail = detail;
    this.image = image;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off lets the inflater build the root's layout params from
    // parent; attaching is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.constraintDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.extraBox;
      LinearLayout extraBox = rootView.findViewById(id);
      if (extraBox == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = ViewIds.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with ClassCastException.
      return new ConstraintDetailBinding((ConstraintLayout) rootView, image, extraBox, label, detail, value);
    }
    // Turns the numeric id into its full resource name, which is appended to a decoded prefix to
    // form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
