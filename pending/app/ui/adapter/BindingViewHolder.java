package app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ConfigSource.Strings2;
import ConfigSource.AppSettingsLauncher;
import ConfigSource.support.internal.Preconditions;

import app.crash.util.StringDecoder;

/** ViewHolder that caches the views it looks up and keeps the item bound to it. */
public class BindingViewHolder<T> extends RecyclerView.ViewHolder {

  public BindingViewHolder(View itemView) {
    super(itemView);
    Preconditions.checkParameterNotNull(itemView, StringDecoder.decode(""));
  }

  public final AppSettingsLauncher views = Strings2.lazy(ViewCacheFactory.INSTANCE);

  public Context getContext() {
    final Context context = itemView.getContext();
    Preconditions.checkExpressionNotNull(context, StringDecoder.decode(""));
    return context;
  }

  public final SparseArray<View> getViews() {
    return (SparseArray<View>) views.getValue();
  }

  /** Finds a view by its `id` in the `ViewHolder`. */
  public final <T extends View> T findView(int id) {
    View view = getViews().get(id);
    if (view == null) {
      view = itemView.findViewById(id);
      if (view != null) {
        getViews().put(id, view);
      }
    }
    return (T) view;
  }

  public final <T extends View> T requireView(int id) {
    View view = findView(id);
    Preconditions.checkNotNull(view);
    return (T) view;
  }

  public void setItem(T item) {
    this.item = item;
  }

  /** Item from a Data Set, which we're binding to the `ViewHolder`. */
  @Nullable public T item;

  public @Nullable T getItem() {
    return item;
  }
}
