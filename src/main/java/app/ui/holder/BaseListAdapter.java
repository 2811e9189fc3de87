/*
 * Base for RecyclerView adapters that own an item list and an inflater and leave view creation and
 * binding to subclasses. The RecyclerView callbacks forward to the abstract onCreateHolder and
 * onBind. setItems replaces the whole list and redraws every row, so subclasses read data through
 * getItems or getItem rather than keeping their own copy.
 */
package app.ui.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

import androidx.viewbinding.ViewBinding;

public abstract class BaseListAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {
    /**
     * setItems changes this list in place, so the reference from getItems stays the same across
     * updates.
     */
    public final ArrayList<T> items;

    public LayoutInflater inflater;
    public final Context context;

    public BaseListAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        this.items = new ArrayList<T>();
        Intrinsics.checkNotNullExpressionValue(this.getClass()
                .getSimpleName(), StringDecoder.decode(""));
        // The inflater is built from the application context, not the context passed in.
        final Object systemService = LayoutInflater.from(this.context.getApplicationContext());
        if (systemService != null) {
            inflater = (LayoutInflater) systemService;
        } else {
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<? extends T> newItems) {
        Intrinsics.checkNotNullParameter(newItems, StringDecoder.decode(""));
        items.clear();
        // Copies the elements, so later changes to newItems do not reach this list.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public final List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final T getItem(int pos) {
        // Out-of-range positions such as -1 or items.size() give null instead of throwing.
        return (pos >= 0 && pos < items.size()) ? items.get(pos) : null;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        VH it = onCreateHolder(parent, viewType);
        return it;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        onBind(holder, position);
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBind(VH holder, int pos);
}
