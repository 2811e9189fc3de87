/*
 * Binds a ConstraintLayout-rooted layout holding one RecyclerView and two TextViews; inflate
 * creates the view tree and bind looks each child up by id. recyclerView, sizeText and countText
 * are extra names for recycler, text1 and text2. A missing child stops bind with a
 * NullPointerException naming that child's resource. A root of another type stops it with a
 * ClassCastException.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class RecyclerTextBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView recycler;

  @NonNull public final TextView text1;

  @NonNull public final TextView text2;

  // The album card (app.album.grid.AlbumGridAdapter) names these recyclerView, sizeText, countText.
  public final RecyclerView recyclerView;
  public final TextView sizeText;
  public final TextView countText;

  public RecyclerTextBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler,
      @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.text1 = text1;
    this.text2 = text2;
    // Each alias takes the same argument as its primary field, so recyclerView == recycler,
    // sizeText == text1 and countText == text2 for every instance.
    this.recyclerView = recycler;
    this.sizeText = text1;
    this.countText = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing id is reported by name.
    int id;
    // If both text ids were absent, only resId_recyclerText1 would be reported, because the search
    // stops at the first null.
    missingId: {
      id = ResourceIds3.resId_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler != null) { 
      id = ResourceIds3.resId_recyclerText1;
      TextView text1 = rootView.findViewById(id);
      if (text1 != null) { 
      id = ResourceIds3.resId_recyclerText2;
      TextView text2 = rootView.findViewById(id);
      if (text2 != null) { 
      return new RecyclerTextBinding((ConstraintLayout) rootView, recycler, text1, text2);
      }
      }
      }
      break missingId;
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("LwgHBwwcHn8fBAUHABEAF0IXHRESUg42GQlUOy1ZRQ==").concat(missingId));
    }

    @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the returned root is the
    // inflated layout and addView attaches it exactly once.
    View root = inflater.inflate(ResourceIds.RES_ID_RECYCLER_TEXT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  }
