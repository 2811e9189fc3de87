/*
 * Adapts an untyped RecyclerView delegate to typed holders: subclasses build a
 * CachedViewHolder-based holder and fill it from one item. onCreateViewHolder gets the holder from
 * createViewHolder and then runs the onViewCreated hook on the main thread, either directly or by
 * posting it there. The three-argument bind stores the item on the holder before handing on to the
 * superclass bind. The untyped overrides cast the holder to VH and the item to T without checks,
 * so a wrong type fails at the cast.
 */
package app.ui.dialog2;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.delegate.AdapterDelegate;
import app.crash.util.StringDecoder;

public abstract class BaseHolderAdapter<T, VH extends CachedViewHolder<T>> extends AdapterDelegate {
    public abstract VH createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void bindView(VH vh, T item);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindView((VH) holder, (T) item);
    }

    /**
     * Hook for per-holder setup once the holder exists; the default only rejects a null holder.
     */
    public void onViewCreated(VH vh) {
        Intrinsics.checkNotNullParameter(vh, StringDecoder.decode(""));
    }

    // Runs on the main thread when the holder was created on another thread.
    public static final void handlePostedViewHolder(BaseHolderAdapter adapter, CachedViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
        adapter.onViewCreated(viewHolder);
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parentView) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parentView, StringDecoder.decode(""));
        VH viewHolder = createViewHolder(inflater, parentView);
        // Looper.myLooper() is null on a thread without a looper, which compares unequal and so
        // takes the posting branch.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            onViewCreated(viewHolder);
        } else {
            // On this branch the holder is returned before the hook has run, so subclasses cannot
            // rely on onViewCreated having finished when the holder is first used.
            new Handler(Looper.getMainLooper()).post(() -> handlePostedViewHolder(this, viewHolder));
        }
        return viewHolder;
    }

    public void onBindViewHolder(VH vh, T item, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(vh, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        // The item is stored first, so getItem already returns it during the superclass bind.
        vh.setItem(item);
        super.onBindViewHolder((CachedViewHolder) vh, item, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List list) {
        onBindViewHolder((VH) (CachedViewHolder) holder, (T) item, list);
    }
}
