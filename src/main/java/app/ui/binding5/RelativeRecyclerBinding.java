/*
 * Binds a ConstraintLayout-rooted layout holding a RelativeLayout, an ImageView, a RecyclerView
 * and two TextViews to typed fields. inflate builds the tree, with or without a parent, and always
 * ends in bind. bind finds each child by id in a fixed order and fails on the first one missing.
 * Each child is also exposed under a second name: confirmLayout, closeButton, recyclerView,
 * titleView or selectLabel. The second name refers to the very same view as its primary field.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class RelativeRecyclerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RelativeLayout relative2;

  @NonNull public final ImageView image;

  @NonNull public final RecyclerView recycler;

  @NonNull public final TextView title;

  @NonNull public final TextView subtitle;

  // PickerActivity names the confirm bar, close icon, list, title and select-all text these names.
  public final RelativeLayout confirmLayout;
  public final ImageView closeButton;
  public final RecyclerView recyclerView;
  public final TextView titleView;
  public final TextView selectLabel;

  public RelativeRecyclerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relative2,
      @NonNull ImageView image,
      @NonNull RecyclerView recycler,
      @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.relative2 = relative2;
    this.image = image;
    this.recycler = recycler;
    this.title = title;
    this.subtitle = subtitle;
    // These five aliases are assigned from the same arguments as relative2, image, recycler, title
    // and subtitle, so updating a view through one name is visible through the other.
    this.confirmLayout = relative2;
    this.closeButton = image;
    this.recyclerView = recycler;
    this.titleView = title;
    this.selectLabel = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeRecyclerBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing id is reported by name.
    int id;
    // Order of lookup is relative2, image, recycler, title, subtitle. For example, with image
    // absent, id is resId_image at the break and the later three are never searched.
    missingId: {
      id = ResourceIds3.resId_relative2;
      RelativeLayout relative2 = rootView.findViewById(id);
      if (relative2 != null) { 
      id = ResourceIds3.resId_image;
      ImageView image = rootView.findViewById(id);
      if (image != null) { 
      id = ResourceIds3.resId_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler != null) { 
      id = ResourceIds3.resId_title;
      TextView title = rootView.findViewById(id);
      if (title != null) { 
      id = ResourceIds3.resId_subtext;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle != null) { 
      // The root cast happens only once all five children exist; a root of another type raises
      // ClassCastException here.
      return new RelativeRecyclerBinding((ConstraintLayout) rootView, relative2, image, recycler, title, subtitle);
      }
      }
      }
      }
      }
      break missingId;
    }
      String missingId = rootView.getResources().getResourceName(id);
      // The resource name of the id that failed is appended to the decoded prefix to form the
      // exception message.
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

    @NonNull
  public static RelativeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root. Attaching, if
    // requested, happens once through addView.
    View root = inflater.inflate(ResourceIds.RES_ID_RELATIVE_RECYCLER, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  }
