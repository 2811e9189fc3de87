/*
 * Holds the list screen's root ConstraintLayout and four child views, found by id in bind once
 * inflate has built the tree. Four more fields are second names for views already held:
 * deleteButton, closeButton and recyclerView point at the same objects as listContainer, imageMain
 * and recycler. selectAllText is the view found under the textEight id, which has no other field.
 * Both inflate overloads end in bind, which returns a full holder or throws on the first absent
 * child.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;
import androidx.viewbinding.ViewBinding;

public final class AppConfig implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textTitle;

  // ItemListFragment names the delete bar, close icon, list and select-all text these names.
  public final RelativeLayout deleteButton;

  public final ImageView closeButton;

  public final RecyclerView recyclerView;

  public final TextView selectAllText;

  public AppConfig(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout listContainer,
      @NonNull ImageView imageMain, @NonNull RecyclerView recycler, @NonNull TextView textTitle,
      @NonNull TextView textEight) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.imageMain = imageMain;
    this.recycler = recycler;
    this.textTitle = textTitle;
    // These assignments share references rather than copying, so a change made through
    // deleteButton also shows through listContainer, and likewise for the other pairs.
    this.deleteButton = listContainer;
    this.closeButton = imageMain;
    this.recyclerView = recycler;
    this.selectAllText = textEight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppConfig inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppConfig inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view the list layout's root; with attach
    // true, inflate would return the parent instead.
    View root = inflater.inflate(ResourceIds.layoutList, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException, so callers that pass attachToParent true
      // must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppConfig bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds3.listContainer;
      RelativeLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = ResourceIds3.imageMain;
      ImageView imageMain = rootView.findViewById(id);
      if (imageMain == null) {
        break missingId;
      }

      id = ResourceIds3.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = ResourceIds3.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = ResourceIds3.textEight;
      TextView textEight = rootView.findViewById(id);
      if (textEight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new AppConfig((ConstraintLayout) rootView, listContainer, imageMain, recycler,
          textTitle, textEight);
    }
    // id is the one whose lookup just failed; e.g. a layout missing only the textEight view
    // reports the resource name of ResourceIds3.textEight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") .concat(missingId));
  }
}
