/*
 * Binds the progress-item layout's icon, progress bar and three text views to typed fields.
 * inflate inflates the layout and forwards its root to bind, which may also be called directly on
 * an existing root. bind looks up five ids in order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException carrying the first missing view's resource
 * name.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.core.main.LayoutIds;
import app.ui.core.main.ViewIds;
import app.crash.util.StringDecoder;

public final class ProgressItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconImage;

  public final ProgressBar progressBar;

  public final TextView messageText;

  public final TextView titleText;

  public final TextView footerText;

  /**
   * The three TextViews are positional, in message, title, footer order. Passing them in a
   * different order compiles but binds text to the wrong views.
   */
  public ProgressItemBinding(ConstraintLayout rootView, ImageView iconImage,
      ProgressBar progressBar, TextView messageText, TextView titleText,
      TextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the view is attached when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutProgressItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressItemBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.progressIconId;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.progressBarId;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // ViewIds.textId is bound here as messageText, while the image-row binding binds the same id
      // as its textView. Likewise, labelId supplies titleText.
      id = ViewIds.textId;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.labelId;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.progressFooterId;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast, so a non-ConstraintLayout root throws ClassCastException instead of
      // reaching the constructor.
      return new ProgressItemBinding((ConstraintLayout) rootView, iconImage, progressBar, messageText, titleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the icon and progress bar are found but labelId is not, id holds
    // ViewIds.labelId. The message ends with its resource name, and the footer is never looked up.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
