/*
 * Binds a card layout that contains a Lottie animation view. bind checks that twelve children
 * exist, by id, before it calls the constructor. The holder exposes only the root, the card
 * container, the main image and the sixth and seventh text views. Any of the other children that
 * is absent still fails bind with a NullPointerException naming its id. inflate builds the tree,
 * optionally attaches it, and then calls bind.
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

import com.airbnb.lottie.LottieAnimationView;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;
import androidx.viewbinding.ViewBinding;

public final class AppUtils implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  /**
   * Every argument is checked for presence by bind before this constructor runs, so none of the
   * non-null parameters arrive as null from that path.
   */
  public AppUtils(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout card, @NonNull ImageView imageMain, @NonNull ImageView imageBadge,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull TextView textSeven, @NonNull TextView textEight) {
    this.rootView = rootView;
    this.card = card;
    this.imageMain = imageMain;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUtils inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUtils inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The card is inflated without attaching, so the view passed to bind is the card root and not
    // the parent.
    View root = inflater.inflate(ResourceIds.layoutLottieCard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUtils bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: the lottie view is
      // checked first, so a layout lacking both it and the badge image reports only the lottie id.
      id = ResourceIds3.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The card field comes from the cardLayout id.
      id = ResourceIds3.cardLayout;
      ConstraintLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds3.imageMain;
      ImageView imageMain = rootView.findViewById(id);
      if (imageMain == null) {
        break missingId;
      }

      id = ResourceIds3.imageBadge;
      ImageView imageBadge = rootView.findViewById(id);
      if (imageBadge == null) {
        break missingId;
      }

      id = ResourceIds3.textOne;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds3.textTwo;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds3.textThree;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds3.textFour;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = ResourceIds3.textFive;
      TextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds3.textSix;
      TextView textSix = rootView.findViewById(id);
      if (textSix == null) {
        break missingId;
      }

      id = ResourceIds3.textSeven;
      TextView textSeven = rootView.findViewById(id);
      if (textSeven == null) {
        break missingId;
      }

      id = ResourceIds3.textEight;
      TextView textEight = rootView.findViewById(id);
      if (textEight == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new AppUtils((ConstraintLayout) rootView, lottieView, card, imageMain, imageBadge,
          textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight);
    }
    // id names the child whose lookup failed, since it is set just before each findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
  }
}
