/*
 * Wraps a view binding so that its root view becomes the holder's item view, and keeps the binding
 * for typed access to its child views.
 */
package app.ui.main.list.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<V extends ViewBinding>
    extends RecyclerView.ViewHolder {
  public V binding;

  public BindingViewHolder(V binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public final V getBinding() {
    return this.binding;
  }
}
