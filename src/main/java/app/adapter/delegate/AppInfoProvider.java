package app.adapter.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter whose rows are drawn by the delegate registered for each item's class.
 * A row's view type is the index of its registration plus what the registration's provider gives.
 */
public class AppInfoProvider extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<?> items;
    public final DelegateManager delegates = new DelegateManagerImpl();

    public AppInfoProvider(List<?> items) {
        this.items = items;
    }

    public final <T> void register(Class<? extends T> type, AdapterDelegate<T, ?> delegate, ViewTypeProvider<T> provider) {
        delegate.appInfoProvider = this;
        delegates.register(type, delegate, provider);
    }

    public final <T> void registerDelegate(Class<? extends T> type, AdapterDelegate<T, ?> delegate) {
        register(type, delegate, new DefaultViewTypeProvider<T>());
    }

    public final List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = delegates.findIndex(item.getClass());
        if (index == -1) {
            throw new IllegalStateException("No delegate for " + item.getClass().getName());
        }
        return index + ((ViewTypeProvider<Object>) delegates.getProvider(index)).getViewType(item);
    }

    @SuppressWarnings("unchecked")
    public final AdapterDelegate<Object, RecyclerView.ViewHolder> delegateOf(int viewType) {
        return (AdapterDelegate<Object, RecyclerView.ViewHolder>) delegates.getDelegate(viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateOf(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateOf(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        delegateOf(holder.getItemViewType()).onBindViewHolder(holder, items.get(position), payloads);
    }

    @Override
    public long getItemId(int position) {
        return delegateOf(getItemViewType(position)).getItemId(items.get(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        delegateOf(holder.getItemViewType()).onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return delegateOf(holder.getItemViewType()).onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegateOf(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegateOf(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }
}
