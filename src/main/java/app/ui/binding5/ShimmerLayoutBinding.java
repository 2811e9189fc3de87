/*
 * Binds a ConstraintLayout-rooted layout that nests four ConstraintLayouts, two ImageViews and a
 * TextView. bind requires all seven children to be present, checks them in order from circle to
 * shimmerText, and passes them to an eight-argument constructor. The instance keeps the root, the
 * shimmer image and shimmerText. inflate is the only factory here, and it always ends in bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class ShimmerLayoutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView shimmer;

  @NonNull public final TextView shimmerText;

  public ShimmerLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout circle,
      @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout root,
      @NonNull ImageView shimmer,
      @NonNull ImageView shimmerImage,
      @NonNull TextView shimmerText) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.shimmerText = shimmerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing id is reported by name.
    int id;
    // Seven nested checks run in order. For example, if layout2 is missing, circle and layout1 are
    // found first, id is resId_layout2 at the break, and the message names layout2's resource.
    missingId: {
      id = ResourceIds3.resId_circle;
      ConstraintLayout circle = rootView.findViewById(id);
      if (circle != null) { 
      id = ResourceIds3.resId_layout1;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 != null) { 
      id = ResourceIds3.resId_layout2;
      ConstraintLayout layout2 = rootView.findViewById(id);
      if (layout2 != null) { 
      id = ResourceIds3.resId_layout3;
      // The local named root is the child with resId_layout3, not the binding's root, which is
      // rootView itself.
      ConstraintLayout root = rootView.findViewById(id);
      if (root != null) { 
      id = ResourceIds3.resId_shimmer;
      ImageView shimmer = rootView.findViewById(id);
      if (shimmer != null) { 
      // The second image is looked up as resId_image2 and reaches the constructor as shimmerImage.
      id = ResourceIds3.resId_image2;
      ImageView shimmerImage = rootView.findViewById(id);
      if (shimmerImage != null) { 
      id = ResourceIds3.resId_shimmerText;
      TextView shimmerText = rootView.findViewById(id);
      if (shimmerText != null) { 
      return new ShimmerLayoutBinding((ConstraintLayout) rootView, circle, layout1, layout2, root, shimmer, shimmerImage, shimmerText);
      }
      }
      }
      }
      }
      }
      }
      break missingId;
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. The view is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(ResourceIds.RES_ID_SHIMMER_LAYOUT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  }
