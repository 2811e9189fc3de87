/*
 * Builds view holders through a subclass factory, runs an attach hook for each new holder on the
 * main thread, and routes binding to typed methods. The holder is created by createViewHolder
 * inside onCreateViewHolder. Binding with payloads first stores the item on the holder and then
 * hands off to the delegate base. Binding without payloads goes straight to the abstract bind.
 */
package app.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.delegate.AdapterDelegate;
import app.crash.util.StringDecoder;

@SuppressWarnings("ALL")
public abstract class BaseBindingAdapter<T, VH extends BindingViewHolder<T>> extends AdapterDelegate {

  /** Task posted to the main thread for holders created on another thread. */
  public static final void checkArgs(BaseBindingAdapter baseAdapter, BindingViewHolder holder) {
    Intrinsics.checkNotNullParameter(baseAdapter, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    baseAdapter.onViewAttached(holder);
  }

  @Override
  public @NotNull VH onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
    Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
    final VH baseHolder = createViewHolder(inflater, parent);

    // On the main looper the hook runs before the holder is returned; on any other thread it is
    // posted, so it may run after the holder is already in use.
    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      onViewAttached(baseHolder);
    } else {
      // The lambda captures the final holder, and checkArgs forwards it to the overridable hook
      // once the main looper runs the task.
      new Handler(Looper.getMainLooper()).post(() -> checkArgs(this, baseHolder));
    }
    return baseHolder;
  }

  public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

  public abstract void bind(VH holder, T item);

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    // Only the erased BindingViewHolder cast is checked at run time; the cast to T is unchecked.
    bind((VH) holder, (T) item);
  }

  public void onBindViewHolder(@NotNull VH holder, @Nullable T item, @NotNull List<?> payloads) {
    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(payloads, StringDecoder.decode(""));
    // The item is stored before delegating, so anything reached through super sees the new item
    // from getItem.
    holder.setItem(item);
    super.onBindViewHolder(holder, item, (List) payloads);
  }

  /**
   * The default hook only null-checks; subclasses override it to prepare each newly created holder
   * once.
   */
  public void onViewAttached(VH holder) {
    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List payloads) {
    // Raw calls from the RecyclerView layer are narrowed here and sent to the typed payload
    // overload above.
    onBindViewHolder((VH) (BindingViewHolder) holder, (T) item, payloads);
  }
}
