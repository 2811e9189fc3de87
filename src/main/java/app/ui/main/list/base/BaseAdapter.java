/*
 * Keeps a generic RecyclerView list in its own ArrayList and passes RecyclerView's callbacks
 * through two layers of hooks. onCreateViewHolder calls onCreateItemViewHolder, which calls
 * onCreateHolder, and onBindViewHolder calls bindItem, which calls onBindHolder. The innermost
 * hooks throw until a subclass overrides one hook in each chain. Each method that replaces or
 * removes items changes the list first and then sends the matching notification, so the count
 * RecyclerView reads stays in step with the list.
 */
package app.ui.main.list.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import app.crash.util.StringDecoder;

public abstract class BaseAdapter<T, VH extends BindingViewHolder<ViewBinding>>
    extends RecyclerView.Adapter<VH> {

  /**
   * Stored and returned by two getters, but nothing in this class invokes it, so subclasses must
   * attach it to their views.
   */
  public OnItemClickListener onItemClickListener;
  public final Context context;
  public final ArrayList<T> items;
  public LayoutInflater inflater;

  public BaseAdapter(Context context) {
    this.context = context;
    this.items = new ArrayList<>();
    // The inflater is the application context's system service looked up by a decoded name; if
    // that service is not a LayoutInflater, the cast throws during construction.
    Object systemService = this.context.getApplicationContext().getSystemService(StringDecoder.decode(""));
    this.inflater = (LayoutInflater) systemService;
  }

  /**
   * A null argument makes addAll throw after clear has already emptied the list and before any
   * notification; addItems treats null as an empty list instead.
   */
  @SuppressLint("NotifyDataSetChanged") public void setItems(List<? extends T> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public final OnItemClickListener getOnItemClickListener() {
    return this.onItemClickListener;
  }

  /**
   * Example: with 5 items, removing position 2 leaves 4, then positions 2 and 3 (count 4 − 2 = 2)
   * are marked changed so the shifted rows rebind with their new positions.
   */
  public void removeItem(int position) {
    if (position < this.items.size()) {
      this.items.remove(position);
      notifyItemRemoved(position);
      notifyItemRangeChanged(position, getItemCount() - position);
    }
  }

  public VH onCreateItemViewHolder(ViewGroup parent, int viewType) { return onCreateHolder(parent, viewType); }

  // Subclasses override one of the holder hooks and one of the bind hooks, under the name each uses.
  public VH onCreateHolder(ViewGroup parent, int viewType) { throw new UnsupportedOperationException(getClass().getName()); }

  public void onBindHolder(VH viewHolder, int position) { throw new UnsupportedOperationException(getClass().getName()); }

  public final LayoutInflater getLayoutInflater() {
    return this.inflater;
  }

  public final T getItemAt(int position) {
    return getItem(position);
  }

  public final OnItemClickListener getListener() {
    return this.onItemClickListener;
  }

  public final Context getContext() {
    return this.context;
  }

  @Override
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    return onCreateItemViewHolder(parent, viewType);
  }

  public final List<T> getItems() {
    return this.items;
  }

  /**
   * Out-of-range positions, negative ones included, give null instead of throwing, so callers of
   * getItem and getItemAt must handle null.
   */
  public final T getItem(int position) {
    if (position >= 0 && position < this.items.size()) {
      return this.items.get(position);
    }
    return null;
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public final LayoutInflater getInflater() {
    return this.inflater;
  }

  public void bindItem(VH viewHolder, int position) { onBindHolder(viewHolder, position); }

  @Override
  public void onBindViewHolder(VH viewHolder, int position) {
    bindItem(viewHolder, position);
  }

  @SuppressLint("NotifyDataSetChanged")
  public void addItems(List<? extends T> items) {
    this.items.clear();
    if (items != null) {
      this.items.addAll(items);
    }
    notifyDataSetChanged();
  }

  public interface OnItemClickListener {
    void onItemClick(RecyclerView.ViewHolder viewHolder, int position);
  }
}
