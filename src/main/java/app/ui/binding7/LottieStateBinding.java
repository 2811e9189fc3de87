/*
 * Gives typed access to a layout holding a LottieAnimationView, a StateView, a PagerView and image
 * views. inflate inflates the layout and passes the root to bind, which may also be called
 * directly on an existing root. bind resolves seven ids in a fixed order and stops with a
 * NullPointerException naming the first one it cannot find. A returned binding therefore has
 * non-null fields.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.core.main.LayoutIds;
import app.ui.core.main.ViewIds;
import app.crash.util.StringDecoder;
import defPackage.PagerView;
import defPackage.StateView;

public final class LottieStateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView lottieView;

  public final StateView stateView;

  public final ImageView image;

  public final PagerView recyclerView;

  public final ImageView closeButton;

  /**
   * The arguments are positional. image and closeButton are both ImageViews, and they are told
   * apart only by their place in the argument list.
   */
  public LottieStateBinding(ConstraintLayout rootView,
      LottieAnimationView lottieView, ConstraintLayout lottieContainer, StateView stateView,
      ImageView image, TextView extraText, PagerView recyclerView, ImageView closeButton) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.stateView = stateView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LottieStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated against the parent for layout params but added only when attachToParent
    // is true, so that path needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutLottieState, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieStateBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // A break jumps past the return below with id still holding the lookup that came back null.
    missingId: {
      id = ViewIds.lottieId;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = ViewIds.lottieContainerId;
      ConstraintLayout lottieContainer = rootView.findViewById(id);
      if (lottieContainer == null) {
        break missingId;
      }

      id = ViewIds.stateViewId;
      // findViewById is generic, so the result is cast to StateView on assignment. A view of
      // another class under this id throws ClassCastException before the null check; the same
      // holds for the PagerView lookup below.
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.imageId;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.extraTextId;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewId;
      PagerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.closeButtonId;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new LottieStateBinding((ConstraintLayout) rootView, lottieView, lottieContainer, stateView, image, extraText, recyclerView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if everything up to recyclerView is found but closeButton is not, id is
    // ViewIds.closeButtonId. The message then ends with that id's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
