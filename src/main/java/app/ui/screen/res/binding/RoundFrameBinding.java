/*
 * Binds a layout with a QMUIRoundFrameLayout root holding a badge, an icon and a label. inflate
 * builds the tree and bind finds each child by id. bind throws with the resource name of the first
 * one absent.
 */
package app.ui.screen.res.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import app.ui.screen.res.LayoutIds;
import app.ui.screen.res.ViewIds;
import app.crash.util.StringDecoder;

public final class RoundFrameBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundFrameLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * badge and label are both TextView, so swapping them in a constructor call compiles but mixes
   * up the views.
   */
  public RoundFrameBinding(@NonNull QMUIRoundFrameLayout rootView, @NonNull TextView badge,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; attaching by hand needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.roundFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundFrameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.badge;
      TextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // The icon and label fields come from ViewIds.frameIcon and ViewIds.frameLabel, so a layout
      // using other ids for them fails this lookup.
      id = ViewIds.frameIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.frameLabel;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Requires a QMUIRoundFrameLayout root; a plain frame or any other root throws
      // ClassCastException.
      return new RoundFrameBinding((QMUIRoundFrameLayout) rootView, badge, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
