package app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

/** ViewHolder that caches the views it looks up and keeps the item bound to it. */
public class BindingViewHolder<T> extends RecyclerView.ViewHolder {

  public BindingViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
  }

  public final Lazy views = LazyKt.lazy(ViewCacheFactory.INSTANCE);

  public Context getContext() {
    final Context context = itemView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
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
    Intrinsics.checkNotNull(view);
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
