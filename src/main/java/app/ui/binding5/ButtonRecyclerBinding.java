/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout: a
 * button, an image, a RelativeLayout, a RecyclerView and two TextViews. A caller either calls
 * inflate, which builds the view tree and then calls bind, or passes an already inflated root
 * straight to bind. bind resolves each child by id and hands them to the constructor. The
 * constructor stores every child twice, once under a layout-style name and once under a second
 * name, and both fields of a pair point at the same view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

public final class ButtonRecyclerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final Button buttonView;

  @NonNull public final ImageView image;

  @NonNull public final RelativeLayout relative1;

  @NonNull public final RecyclerView recycler;

  @NonNull public final TextView title;

  @NonNull public final TextView subtitle;

  // PhotoSelectActivity names the top bar, select-all text, title, list, delete and back buttons these names.
  public final RelativeLayout root;
  public final TextView titleView;
  public final TextView subtitleView;
  public final RecyclerView recyclerView;
  public final Button deleteButton;
  public final ImageView backButton;

  public ButtonRecyclerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Button buttonView,
      @NonNull ImageView image,
      @NonNull RelativeLayout relative1,
      @NonNull RecyclerView recycler,
      @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.image = image;
    this.relative1 = relative1;
    this.recycler = recycler;
    this.title = title;
    this.subtitle = subtitle;
    // The second set of fields are aliases, not separate views: root is relative1, deleteButton is
    // buttonView and backButton is image, so a change made through either name lands on the same
    // widget.
    this.root = relative1;
    this.titleView = title;
    this.subtitleView = subtitle;
    this.recyclerView = recycler;
    this.deleteButton = buttonView;
    this.backButton = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRecyclerBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing id is reported by name.
    int id;
    // Any failed lookup leaves the labeled block with id still holding the id that was just tried.
    // A successful path returns from inside the block and never reaches the break.
    missingId: {
      id = ResourceIds3.resId_button;
      Button buttonView = rootView.findViewById(id);
      if (buttonView != null) { 
      id = ResourceIds3.resId_image;
      ImageView image = rootView.findViewById(id);
      if (image != null) { 
      id = ResourceIds3.resId_relative1;
      RelativeLayout relative1 = rootView.findViewById(id);
      if (relative1 != null) { 
      id = ResourceIds3.resId_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler != null) { 
      id = ResourceIds3.resId_title;
      TextView title = rootView.findViewById(id);
      if (title != null) { 
      id = ResourceIds3.resId_subtext;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle != null) { 
      // The root is cast only after all six children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the NullPointerException below.
      return new ButtonRecyclerBinding((ConstraintLayout) rootView, buttonView, image, relative1, recycler, title, subtitle);
      }
      }
      }
      }
      }
      }
      break missingId;
    }
      // getResourceName turns the numeric id that failed into its full resource name for the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

    @NonNull
  public static ButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself. When
    // attaching is asked for, it is done by hand with addView before binding.
    View root = inflater.inflate(ResourceIds.RES_ID_BUTTON_RECYCLER, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  }
