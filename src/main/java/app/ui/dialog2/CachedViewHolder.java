/*
 * Wraps a row view, keeps the item it was last bound to, and caches child views by id. The
 * SparseArray behind the cache is built by ViewCacheFactory only on first access. findCachedView
 * searches the view tree only on a cache miss, and getView adds a non-null check on top of it.
 */
package app.ui.dialog2;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.crash.util.StringDecoder;

public class CachedViewHolder<T> extends RecyclerView.ViewHolder {
    public final Lazy viewCache;
    /**
     * Set by BaseHolderAdapter before each bind; null until the first bind.
     */
    public T item;

    public CachedViewHolder(View view) {
        super(view);
        // The lazy holder defers creating the array until getViewCache is first called.
        this.viewCache = LazyKt.lazy(ViewCacheFactory.INSTANCE);
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
    }

    public final SparseArray<View> getViewCache() {
        return (SparseArray) this.viewCache.getValue();
    }

    // Looks the view up once and keeps it in the cache for later calls.
    public final <T extends View> T findCachedView(int id) {
        View view = (View) getViewCache().get(id);
        // Ids that are not found are not cached, so each lookup of an absent id searches the tree
        // again and returns null.
        if (view == null && (view = this.itemView.findViewById(id)) != null) {
            getViewCache().put(id, view);
        }
        return (T) view;
    }

    public T getItem() {
        return this.item;
    }

    public void setItem(T t) {
        this.item = t;
    }

    public Context getContext() {
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        return context;
    }

    public final <T extends View> T getView(int id) {
        View view = findCachedView(id);
        // Throws if the id is not in this row's view tree, unlike findCachedView, which returns
        // null.
        Intrinsics.checkNotNull(view);
        return (T) view;
    }
}
