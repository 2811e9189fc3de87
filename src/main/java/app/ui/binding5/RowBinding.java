/*
 * Binds one list row: a RelativeLayout root with a check box, two images, a divider, an inner
 * content layout and three text views. bind resolves eight children by id in order and passes them
 * all to the constructor. The constructor also fills three alias fields: date refers to the meta
 * text, imageView to the icon, and errorView to the badge. inflate builds the row without
 * attaching it, adds it to the parent when asked, and then calls bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;
import androidx.viewbinding.ViewBinding;

public final class RowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView meta;

  // SelectionAdapter names the date text, thumbnail and error badge date, imageView, errorView.
  public final TextView date;

  public final ImageView imageView;

  public final ImageView errorView;

  public RowBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView icon, @NonNull ImageView badge, @NonNull View divider,
      @NonNull RelativeLayout content, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView meta) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.badge = badge;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
    this.meta = meta;
    // The alias fields reuse the same objects, so date and meta are one TextView, and text set
    // through either name shows on the same view.
    this.date = meta;
    this.imageView = icon;
    this.errorView = badge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated without attaching, so the view handed to bind is the row root and not
    // the parent.
    View root = inflater.inflate(ResourceIds.layoutRow, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds3.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds3.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds3.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so a view of any type under that id passes.
      id = ResourceIds3.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The content layout must exist for bind to succeed, though no field of the holder exposes
      // it.
      id = ResourceIds3.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds3.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds3.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds3.meta;
      TextView meta = rootView.findViewById(id);
      if (meta == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a RelativeLayout.
      return new RowBinding((RelativeLayout) rootView, checkBox, icon, badge, divider, content,
          title, subtitle, meta);
    }
    // id holds the failed lookup; e.g. a row missing only the meta text reports ResourceIds3.meta.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a decoded prefix and thrown, so a layout missing a child
    // fails at bind time instead of returning a holder with an empty field.
    throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==") .concat(missingId));
  }
}
