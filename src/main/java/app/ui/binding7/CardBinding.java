/*
 * Gives typed access to the card layout's image and two text views. inflate builds the layout's
 * view tree and passes its root to bind, which may also be called directly with an existing root.
 * bind looks up each child by id and returns a binding only when all three are found, so every
 * field of a returned binding is non-null.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.core.main.LayoutIds;
import app.ui.core.main.ViewIds;
import app.crash.util.StringDecoder;

public final class CardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView cardImage;

  public final TextView cardTitle;

  public final TextView cardSubtitle;

  public CardBinding(ConstraintLayout rootView, ImageView cardImage,
      TextView cardTitle, TextView cardSubtitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.cardSubtitle = cardSubtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // adding the view yet. The add below happens only on request, so a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.layoutCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Before each lookup, id is set to that lookup's value. Each break therefore leaves this block
    // with id holding the view that was not found, and the constructor call is skipped.
    missingId: {
      id = ViewIds.cardImageId;
      ImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = ViewIds.cardTitleId;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitleId;
      TextView cardSubtitle = rootView.findViewById(id);
      if (cardSubtitle == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-view error.
      return new CardBinding((ConstraintLayout) rootView, cardImage, cardTitle, cardSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the image and title are found but the subtitle is not, id equals
    // ViewIds.cardSubtitleId here. The message is then the decoded prefix followed by that id's
    // resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
