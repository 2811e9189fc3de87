/*
 * Binds a layout whose ConstraintLayout root holds a LottieAnimationView, an ImageView, a
 * RecyclerView and three TextViews. bind looks up all six children by id and passes them to the
 * constructor, and inflate creates the layout and then binds it. The instance keeps the root,
 * image, recycler and subtitle. bind still fails unless every one of the six ids is found in the
 * layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class LottieRecyclerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final RecyclerView recycler;

  @NonNull public final TextView subtitle;

  public LottieRecyclerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingView,
      @NonNull ImageView image,
      @NonNull RecyclerView recycler,
      @NonNull TextView text1,
      @NonNull TextView subtitle,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.image = image;
    this.recycler = recycler;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieRecyclerBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing id is reported by name.
    int id;
    // The recycler is looked up under resId_recycler2, and the view passed as text2 under
    // resId_subtext, while subtitle uses resId_subtitle. Keep these ids in step with the layout
    // XML when editing either one.
    missingId: {
      id = ResourceIds3.resId_lottie;
      LottieAnimationView loadingView = rootView.findViewById(id);
      if (loadingView != null) { 
      id = ResourceIds3.resId_image;
      ImageView image = rootView.findViewById(id);
      if (image != null) { 
      id = ResourceIds3.resId_recycler2;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler != null) { 
      id = ResourceIds3.resId_text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 != null) { 
      id = ResourceIds3.resId_subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle != null) { 
      id = ResourceIds3.resId_subtext;
      TextView text2 = rootView.findViewById(id);
      if (text2 != null) { 
      // The cast runs after every lookup succeeds, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      return new LottieRecyclerBinding((ConstraintLayout) rootView, loadingView, image, recycler, text1, subtitle, text2);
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
  public static LottieRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, producing a detached view tree whose root carries
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the view itself. This keeps the return value the
    // inflated root, which bind expects.
    View root = inflater.inflate(ResourceIds.RES_ID_LOTTIE_RECYCLER, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  }
