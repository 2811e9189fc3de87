/*
 * Inflates every holder from one layout resource fixed at construction and wraps it in a plain
 * BindingViewHolder, so subclasses only implement bind.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

public abstract class LayoutBindingAdapter<T> extends BaseBindingAdapter<T, BindingViewHolder<T>> {

   public final int layoutRes;

   public LayoutBindingAdapter(int layoutRes){
      this.layoutRes = layoutRes;
   }

   @Override
   public BindingViewHolder<T> createViewHolder(LayoutInflater inflater, ViewGroup parent){
      Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
      // Passing false gives the view the parent's layout params without adding it to the parent,
      // since RecyclerView attaches holder views itself.
      final View view = inflater.inflate(layoutRes, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
      return new BindingViewHolder<>(view);
   }
}
