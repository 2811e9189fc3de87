/*
 * Maps the list-screen layout onto typed fields. inflate inflates the layout and passes its root
 * to bind, which may also be called directly on an existing root. bind requires nine child views,
 * looked up by id in a fixed order, and builds the binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.core.main.LayoutIds;
import app.ui.core.main.ViewIds;
import app.crash.util.StringDecoder;

public final class ListScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout listFrame;

  public final ImageView image;

  public final RecyclerView listRecycler;

  public final TextView title;

  public final TextView subtitle;

  public final TextView footer;

  /**
   * The arguments are positional: two ConstraintLayouts come before the FrameLayout, and four
   * TextViews come in title, subtitle, extraText, footer order. Reordering arguments of the same
   * type compiles silently but binds the wrong views.
   */
  public ListScreenBinding(ConstraintLayout rootView, ConstraintLayout listRoot,
      ConstraintLayout listSection, FrameLayout listFrame, ImageView image,
      RecyclerView listRecycler, TextView title, TextView subtitle,
      TextView extraText, TextView footer) {
    this.rootView = rootView;
    this.listFrame = listFrame;
    this.image = image;
    this.listRecycler = listRecycler;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params while the view stays detached; it is added only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutListScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // id is overwritten before every lookup, so a break carries the id of the view that was not
    // found out of this block.
    missingId: {
      id = ViewIds.listRootId;
      ConstraintLayout listRoot = rootView.findViewById(id);
      if (listRoot == null) {
        break missingId;
      }

      id = ViewIds.listSectionId;
      ConstraintLayout listSection = rootView.findViewById(id);
      if (listSection == null) {
        break missingId;
      }

      id = ViewIds.listFrameId;
      FrameLayout listFrame = rootView.findViewById(id);
      if (listFrame == null) {
        break missingId;
      }

      id = ViewIds.imageId;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.listRecyclerId;
      RecyclerView listRecycler = rootView.findViewById(id);
      if (listRecycler == null) {
        break missingId;
      }

      id = ViewIds.titleId;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.subtitleId;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // ViewIds.extraTextId is also looked up by the detail-screen and lottie-state bindings, so
      // all three layouts must declare it.
      id = ViewIds.extraTextId;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = ViewIds.footerId;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other class fails this cast with
      // ClassCastException.
      return new ListScreenBinding((ConstraintLayout) rootView, listRoot, listSection, listFrame, image, listRecycler, title, subtitle, extraText, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when the first eight lookups succeed but the footer is missing, id equals
    // ViewIds.footerId. The message is the decoded prefix followed by that id's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
