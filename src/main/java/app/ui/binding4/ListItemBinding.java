/*
 * Binds the list item layout. inflate loads the layout and passes its root to bind, which looks up
 * nine child views by id in a fixed order. Each view must be present, or bind throws and names the
 * first missing id. The root is cast to ConstraintLayout and stored together with six children as
 * public final fields. getRoot returns that root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.crash.util.StringDecoder;
import app.ui.IdRes;
import app.ui.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  @NonNull

  public final ConstraintLayout rootView;

  @NonNull

  public final ImageView imageView;

  @NonNull

  public final RecyclerView recyclerView;

  @NonNull

  public final TextView firstText;

  @NonNull

  public final TextView secondText;

  @NonNull

  public final TextView thirdText;

  @NonNull

  public final TextView fifthText;

  public ListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built without parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the root is added afterwards
    // with addView, so parent must then be non-null or this call throws.
    View root = inflater.inflate(LayoutIds.listItem, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before it searches. A null result breaks out of the labeled block with
    // id still holding the failed lookup, and control falls through to the throw below. For
    // example, if imageView is missing, the loop stops at the second lookup and the message names
    // IdRes.imageView. A successful pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = IdRes.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = IdRes.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.firstText;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = IdRes.secondText;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = IdRes.thirdText;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = IdRes.fourthText;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = IdRes.fifthText;
      TextView fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new ListItemBinding((ConstraintLayout) rootView, animationView, imageView, container, recyclerView,
          firstText, secondText, thirdText, fourthText, fifthText);
    }
    // getResourceName turns the failed id into its full resource name, which is appended to the
    // decoded prefix to build the message.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringDecoder.decode("")
        .concat(resourceName);
    // Any missing view stops binding here, so no partly built binding is ever returned.
    throw new NullPointerException(missingId);
  }
}
