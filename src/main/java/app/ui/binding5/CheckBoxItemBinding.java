/*
 * Binds the three children of a square item layout (an image, a checkbox and a text) to typed
 * fields. inflate creates the layout and bind resolves each child by id. The root must be a
 * SquareConstraintLayout, or bind fails on the cast. The fields checkBox, thumbnail and sizeText
 * hold the same views as check, image and text.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import defPackage.SquareConstraintLayout;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class CheckBoxItemBinding implements ViewBinding {
  @NonNull public final SquareConstraintLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final CheckBox check;

  @NonNull public final TextView text;

  // The photo grid (app.album.grid.SelectionAdapter) names these checkBox, thumbnail, sizeText.
  public final CheckBox checkBox;
  public final ImageView thumbnail;
  public final TextView sizeText;

  public CheckBoxItemBinding(
      @NonNull SquareConstraintLayout rootView,
      @NonNull ImageView image,
      @NonNull CheckBox check,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.check = check;
    this.text = text;
    // Each alias is set from the same constructor argument as its primary field, so checkBox ==
    // check, thumbnail == image and sizeText == text for every instance.
    this.checkBox = check;
    this.thumbnail = image;
    this.sizeText = text;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxItemBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing id is reported by name.
    int id;
    // Lookups run in the order image, checkbox, text. When one returns null the block is left with
    // id set to that child's id, so only the first missing view is named even if later ones are
    // also absent.
    missingId: {
      id = ResourceIds3.resId_checkImage;
      ImageView image = rootView.findViewById(id);
      if (image != null) { 
      id = ResourceIds3.resId_checkBox;
      CheckBox check = rootView.findViewById(id);
      if (check != null) { 
      id = ResourceIds3.resId_checkText;
      TextView text = rootView.findViewById(id);
      if (text != null) { 
      return new CheckBoxItemBinding((SquareConstraintLayout) rootView, image, check, text);
      }
      }
      }
      break missingId;
    }
      String missingId = rootView.getResources().getResourceName(id);
      // The message is the decoded prefix followed by the missing view's full resource name.
      throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==").concat(missingId));
    }

    @NonNull
  public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the item root from its XML.
    // attachToRoot stays false, so the root is added only through the explicit addView.
    View root = inflater.inflate(ResourceIds.RES_ID_CHECK_BOX_ITEM, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  }
