/*
 * Binds JunkGroup entries to ConstraintRowBinding rows, each showing a translated title and a
 * formatted total size, and routes row taps to BaseAdapter's item click listener. Holders are
 * created by inflating the row layout. Binding reads the item through getItem(position), fills
 * both text views, and then attaches a throttled click handler to the row root. Taps are dropped
 * until a listener has been set on BaseAdapter.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.clean.junk.JunkGroup;
import app.ui.main.list.prironix.BaseTaskChecker;
import app.prironix.SizeFormatter;
import app.ui.binding5.ConstraintRowBinding;
import app.ui.main.list.base.BaseAdapter;
import app.ui.main.list.base.BindingViewHolder;
import app.view.clicks.ViewClicksKt;

public final class HistoryAdapter extends BaseAdapter<JunkGroup, BindingViewHolder<ViewBinding>> {

   public HistoryAdapter(Context context) {
    super(context);
   }

   @Override
   public BindingViewHolder<ViewBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
      // Passing false leaves attaching the inflated row to RecyclerView.
      ConstraintRowBinding binding = ConstraintRowBinding.inflate(this.getInflater(), parent, false);
      return new BindingViewHolder<>(binding);
   }

   @Override
   public void onBindViewHolder(final BindingViewHolder<ViewBinding> holder, final int position) {
      // This cast is sound only because onCreateViewHolder wraps nothing but ConstraintRowBinding.
      ConstraintRowBinding binding = (ConstraintRowBinding) holder.getBinding();
      TextView textView = binding.title;
      BaseTaskChecker.AccountRepository translator = BaseTaskChecker.Companion;
      Context context = this.getContext();
      JunkGroup item = this.getItem(position);
      String title = item != null ? item.getTitle() : null;
      // Without a title the description is shown instead
      if (title == null) {
         JunkGroup fallback = this.getItem(position);
         // With no item at all, the empty string still gets translated and set, which overwrites
         // any title left on a recycled row.
         title = fallback != null ? fallback.getDescription() : "";
      }
      textView.setText(translator.translate(context, title));
      textView = binding.size;
      item = this.getItem(position);
      // This remains null for a missing item, so the size view is blanked rather than keeping old
      // text.
      String formatted = null;
      if (item != null) {
         long size = item.getTotalSize();
         formatted = SizeFormatter.INSTANCE.format(size);
      }

      textView.setText(formatted);
      ConstraintLayout root = binding.getRoot();
      // Forwards a row click to the adapter's item click listener
      final class ItemClick extends Lambda implements Function1 {
         @Override
         public Object invoke(Object view) {
            this.bindClick((View) view);
            return Unit.INSTANCE;
         }

         public final void bindClick(View it) {
            BaseAdapter.OnItemClickListener listener = HistoryAdapter.this.getOnItemClickListener();
            if (listener != null) {
               // This passes the holder and the position fixed at bind time.
               listener.onItemClick(holder, position);
            }

         }
         public ItemClick() {
            super(1);
         }
      }

      ViewClicksKt.throttleClick$default(root, 0L, new ItemClick(), 1, null);
   }
}
