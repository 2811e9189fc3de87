/*
 * Maps the detail layout onto typed fields. inflate inflates the layout and hands its root to
 * bind, which may also be called directly on an existing root. bind requires eight views, looked
 * up by id in a fixed order, before it calls the constructor. The first view not found ends
 * binding with a NullPointerException that names its resource.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.core.main.LayoutIds;
import app.ui.core.main.ViewIds;
import app.crash.util.StringDecoder;

public final class DetailScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout detailSection;

  public final ImageView image;

  public final RecyclerView detailRecycler;

  public final TextView detailText;

  /**
   * The parameters are positional, and several share a type: three ConstraintLayouts, two
   * ImageViews and three TextViews. Swapping detailImage and image, for example, still compiles
   * but binds the wrong view, so callers must follow the order bind uses.
   */
  public DetailScreenBinding(ConstraintLayout rootView, ConstraintLayout detailRoot,
      ConstraintLayout detailSection, ImageView detailImage,
      TextView captionText, ImageView image, RecyclerView detailRecycler,
      TextView detailText, TextView extraText) {
    this.rootView = rootView;
    this.detailSection = detailSection;
    this.image = image;
    this.detailRecycler = detailRecycler;
    this.detailText = detailText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here; it is added only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.layoutDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailScreenBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each break exits with id still set to the failed lookup. Only when all eight lookups succeed
    // is the return below reached.
    missingId: {
      id = ViewIds.detailRootId;
      ConstraintLayout detailRoot = rootView.findViewById(id);
      if (detailRoot == null) {
        break missingId;
      }

      id = ViewIds.detailSectionId;
      ConstraintLayout detailSection = rootView.findViewById(id);
      if (detailSection == null) {
        break missingId;
      }

      id = ViewIds.detailImageId;
      ImageView detailImage = rootView.findViewById(id);
      if (detailImage == null) {
        break missingId;
      }

      id = ViewIds.captionId;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      // The same ViewIds.imageId is also required by the list-screen and lottie-state bindings, so
      // renaming that id affects all three layouts.
      id = ViewIds.imageId;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.detailRecyclerId;
      RecyclerView detailRecycler = rootView.findViewById(id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = ViewIds.detailTextId;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.extraTextId;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // The cast means a root of any class other than ConstraintLayout throws ClassCastException
      // here.
      return new DetailScreenBinding((ConstraintLayout) rootView, detailRoot, detailSection, detailImage, captionText, image, detailRecycler, detailText, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first six views are found but detailText is not, id is
    // ViewIds.detailTextId. The thrown message then ends with that id's resource name, and
    // extraText is never looked up.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
