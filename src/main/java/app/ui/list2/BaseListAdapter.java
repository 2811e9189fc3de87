/*
 * Base RecyclerView adapter that keeps its items in its own ArrayList and leaves view creation and
 * binding to subclasses. The framework callbacks onCreateViewHolder and onBindViewHolder delegate
 * to createItemViewHolder and bindItem. setItems replaces the whole list and redraws every row.
 */
package app.ui.list2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import app.crash.util.StringDecoder;

public abstract class BaseListAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {

    public final Context context;

    public final ArrayList<T> items;

    public LayoutInflater inflater;

    public BaseListAdapter( Context context) {
        this.context = context;
        this.items = new ArrayList<>();

        // The service name is a hidden string: the inflater is the application context's.
        this.inflater = LayoutInflater.from(this.context.getApplicationContext());
    }

    public final LayoutInflater getInflater() {
        return this.inflater;
    }

    public abstract void bindItem( VH vh, int position);

    public abstract VH createItemViewHolder( ViewGroup parent, int viewType);

    public final List<T> getItems() {
        // Returns the backing list itself, so edits made through it change the adapter's data
        // without any notify call.
        return this.items;
    }

    public final T getItem(int position) {
        // Out-of-range positions return null instead of throwing; with three items, positions -1
        // and 3 both return null.
        return (position < 0 || position >= this.items.size()) ? null : this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void setItems( List<? extends T> items) {
        // The list is cleared and refilled in place, so the final items field keeps the same
        // instance that getItems hands out.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public VH onCreateViewHolder( ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
