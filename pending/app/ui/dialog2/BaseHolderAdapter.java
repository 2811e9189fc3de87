package app.ui.dialog2;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ConfigSource.core.util.Preconditions;

import app.adapter.delegate.AdapterDelegate;
import app.crash.util.StringDecoder;

public abstract class BaseHolderAdapter<T, VH extends CachedViewHolder<T>> extends AdapterDelegate {
    public abstract VH createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void onViewHolderReady(VH vh) {
        Preconditions.checkNotNull(vh, StringDecoder.decode(""));
    }

    // Runs on the main thread when the holder was created on another thread.
    public static final void handlePostedViewHolder(BaseHolderAdapter adapter, CachedViewHolder viewHolder) {
        Preconditions.checkNotNull(adapter, StringDecoder.decode(""));
        Preconditions.checkNotNull(viewHolder, StringDecoder.decode(""));
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parentView) {
        Preconditions.checkNotNull(inflater, StringDecoder.decode(""));
        Preconditions.checkNotNull(parentView, StringDecoder.decode(""));
        VH viewHolder = createViewHolder(inflater, parentView);
        if (Preconditions.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            onViewHolderReady(viewHolder);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> handlePostedViewHolder(this, viewHolder));
        }
        return viewHolder;
    }

    public void onBindViewHolder(VH vh, T item, List<? extends Object> list) {
        Preconditions.checkNotNull(vh, StringDecoder.decode(""));
        Preconditions.checkNotNull(list, StringDecoder.decode(""));
        vh.setItem(item);
        super.onBindViewHolder((CachedViewHolder) vh, item, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List list) {
        onBindViewHolder((VH) (CachedViewHolder) holder, (T) item, list);
    }
}
