/*
 * Binds the account layout's root LinearLayout and six of its child views to public final fields,
 * so callers reach them without repeated lookups. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent when asked, and then hand the root to bind. bind
 * resolves each child by id in a fixed order and either builds the holder or throws. The fields
 * are final and set only in the constructor, so a holder stays tied to the one view tree it was
 * built from.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;
import androidx.viewbinding.ViewBinding;

public final class AccountRepository implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView email;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView footer;

  public AccountRepository(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView name, @NonNull TextView subtitle, @NonNull TextView email,
      @NonNull QMUITopBar topBar, @NonNull TextView footer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.subtitle = subtitle;
    this.email = email;
    this.topBar = topBar;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountRepository inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a free-standing root whose layout params are
    // not generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountRepository inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the layout's own root rather than
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(ResourceIds.layoutAccount, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountRepository bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds3.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds3.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The subtitle field is filled from the detail id, not from an id named subtitle.
      id = ResourceIds3.detail;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds3.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = ResourceIds3.topBar;
      QMUITopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = ResourceIds3.footer;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws a
      // ClassCastException here, after every child was found.
      return new AccountRepository((LinearLayout) rootView, avatar, name, subtitle, email,
          topBar, footer);
    }
    // id still holds the failed lookup, because each step sets it just before findViewById; e.g.
    // if avatar and name resolve but the next lookup fails, id is ResourceIds3.detail and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
  }
}
