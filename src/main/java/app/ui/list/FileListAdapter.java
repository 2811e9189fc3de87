/*
 * An adapter that displays ScanItem rows with a constraint-row binding. onCreateHolder inflates
 * one binding per holder. onBindHolder fills the title and size texts from the item at the given
 * position and attaches a throttled click on the row root, which forwards the holder and position
 * to the adapter's listener. Before it is shown, the title is passed through
 * BaseTaskChecker.Companion.get with the adapter's context.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.ScanItem;
import app.view.clicks.ViewClicksKt;

import androidx.viewbinding.ViewBinding;

import app.ui.main.list.base.BaseAdapter;
import app.ui.main.list.base.BindingViewHolder;
import app.ui.binding5.ConstraintRowBinding;
import app.ui.main.list.prironix.BaseTaskChecker;
import app.prironix.SizeFormatter;
import app.crash.util.StringDecoder;

public final class FileListAdapter extends BaseAdapter<ScanItem, BindingViewHolder<ViewBinding>> {

   @Override
   public BindingViewHolder<ViewBinding> onCreateHolder(ViewGroup parent, int viewType) {
      // Passing false keeps the row detached; the parent only supplies layout params, and the
      // holder's owner attaches the view later.
      ConstraintRowBinding binding = ConstraintRowBinding.inflate(this.getLayoutInflater(), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
      return new BindingViewHolder<>(binding);
   }

   public FileListAdapter(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
   }

   @Override
   public void onBindHolder(final BindingViewHolder<ViewBinding> holder, final int position) {
      Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
      ConstraintRowBinding binding = (ConstraintRowBinding)holder.getBinding();
      TextView titleView = binding.title;
      BaseTaskChecker.AccountRepository localeStrings = BaseTaskChecker.Companion;
      Context context = this.getContext();
      ScanItem item = this.getItemAt(position);
      String title;
      // Prefer the item's name, fall back to its title
      if(item == null || (title = item.getName()) == null) {
         ScanItem fallbackItem = this.getItemAt(position);
         if(fallbackItem != null) {
            title = fallbackItem.getTitle();
         } else {
            title = "";
         }
      }

      titleView.setText(localeStrings.get(context, title));
      TextView sizeView = binding.size;
      ScanItem sizeItem = this.getItemAt(position);
      String sizeText;
      // A missing item leaves sizeText null, and TextView.setText treats null as empty text, so
      // stale sizes from a recycled row are cleared.
      if(sizeItem != null) {
         long size = sizeItem.getSize();
         sizeText = SizeFormatter.INSTANCE.format(size);
      } else {
         sizeText = null;
      }

      sizeView.setText(sizeText);
      ConstraintLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(""));
      // The click is throttled instead of plain, which avoids repeated listener calls from rapid
      // taps on the same row.
      ViewClicksKt.throttleClick$default(root, 0L, new Function1() {
         public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
            BaseAdapter.OnItemClickListener listener = FileListAdapter.this.getListener();
            if(listener != null) {
               // The position passed here is the one captured at bind time, not re-read when the
               // click happens.
               listener.onItemClick(holder, position);
            }

         }

         @Override
         public Object invoke(Object clicked) {
            this.onClick((View)clicked);
            return Unit.INSTANCE;
         }
      }, 1, null);
   }
}
