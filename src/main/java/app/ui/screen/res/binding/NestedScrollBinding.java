/*
 * Binds a layout with a NestedScrollView root to typed fields for twelve child views: buttons, two
 * lists, a frame, images and text. inflate builds the tree and passes it to bind. bind checks
 * every child by id in a fixed order and builds the binding only if all twelve are found.
 * Otherwise it throws with the resource name of the first absent id. The fields are final and
 * assigned once, so the binding stays tied to one view tree.
 */
package app.ui.screen.res.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.screen.res.LayoutIds;
import app.ui.screen.res.ViewIds;
import app.crash.util.StringDecoder;

public final class NestedScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final QMUIRoundButton primaryButton;

  @NonNull
  public final QMUIRoundButton completionerror;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView footerText;

  /**
   * The constructor's parameter order differs from the field order, and bind passes views by
   * position. container and secondaryList are both RecyclerView, and titleText and footerText are
   * both TextView, so a swapped argument compiles and silently mixes views.
   */
  public NestedScrollBinding(@NonNull NestedScrollView rootView, @NonNull ImageView header,
      @NonNull ImageView cover, @NonNull QMUIRoundButton primaryButton,
      @NonNull Button actionButton, @NonNull QMUIRoundButton completionerror,
      @NonNull LinearLayout buttons, @NonNull RecyclerView container,
      @NonNull RecyclerView secondaryList, @NonNull FrameLayout contentFrame,
      @NonNull TextView titleText, @NonNull ImageView trailingIcon, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttons = buttons;
    this.primaryButton = primaryButton;
    this.completionerror = completionerror;
    this.container = container;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.secondaryList = secondaryList;
    this.header = header;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.nestedScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The order of lookups decides which id is reported. If header and cover exist but
    // primaryButton does not, id still holds ViewIds.primaryButton at the break. If an id matches
    // more than one view, findViewById returns the first match under rootView.
    missingId: {
      id = ViewIds.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      QMUIRoundButton primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.completionerror;
      QMUIRoundButton completionerror = rootView.findViewById(id);
      if (completionerror == null) {
        break missingId;
      }

      id = ViewIds.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = ViewIds.container;
      RecyclerView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.secondaryList;
      RecyclerView secondaryList = rootView.findViewById(id);
      if (secondaryList == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.trailingIcon;
      ImageView trailingIcon = rootView.findViewById(id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a NestedScrollView, or it throws
      // ClassCastException.
      return new NestedScrollBinding((NestedScrollView) rootView, header, cover, primaryButton,
          actionButton, completionerror, buttons, container, secondaryList, contentFrame, titleText,
          trailingIcon, footerText);
    }
    // The missing id's resource name is appended to a decoded prefix to make the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
