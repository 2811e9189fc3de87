/*
 * Binds a row that pairs a Lottie animation with caption and action text inside a LinearLayout
 * root. bind checks five child views by id and exposes the animation and two text views, each
 * under two names. inflate creates the layout and routes its root through bind, which throws with
 * the resource name of the first id it cannot find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;
import app.crash.util.StringDecoder;

public final class LottieRowBinding implements ViewBinding {

  public final LinearLayout root;

  public final LottieAnimationView lottie;

  public final TextView captionText;

  public final TextView actionText;

  // PageLoaderActivity names the animation, caption and action text animation, title and subtitle.
  public final LottieAnimationView animation;

  public final TextView title;

  public final TextView subtitle;

  public LottieRowBinding(LinearLayout root, LottieAnimationView lottie, ImageView icon,
              RelativeLayout container, TextView captionText, TextView actionText) {
    this.root = root;
    this.lottie = lottie;
    this.captionText = captionText;
    this.actionText = actionText;
    // animation, title and subtitle are aliases of lottie, captionText and actionText. Playing the
    // animation or setting text through either name acts on the same view.
    this.animation = lottie;
    this.title = captionText;
    this.subtitle = actionText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LottieRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LottieRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the inflated row rather than parent, which is what
    // bind needs. Attaching afterwards relies on parent being non-null.
    View root = inflater.inflate(ResourceIds.layoutLottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieRowBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The animation view is found by the lottieView id. A layout that gives its
      // LottieAnimationView a different id fails here, before any other view is checked.
      id = ResourceIds3.lottieView;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = ResourceIds3.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds3.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds3.captionText;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds3.actionText;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new LottieRowBinding((LinearLayout) rootView, lottie, icon, container, captionText, actionText);
    }
    // id is whichever of lottieView, icon, container, captionText or actionText was being looked
    // up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
