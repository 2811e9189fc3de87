/*
 * Wraps the simple layout's root in a binding that has no child views. inflate inflates the
 * layout, attaches it only if asked, and hands the root to bind for wrapping.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.core.main.LayoutIds;
import app.crash.util.StringDecoder;

public final class SimpleLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public SimpleLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SimpleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutSimpleLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleLayoutBinding bind(View rootView) {
    // Only a null root fails here, with the decoded message and no resource name. A non-null root
    // of another class fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    return new SimpleLayoutBinding((ConstraintLayout) rootView);
  }
}
