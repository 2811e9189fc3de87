package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ConfigSource.support.internal.Preconditions;

import app.crash.util.StringDecoder;

public abstract class LayoutBindingAdapter<T> extends BaseBindingAdapter<T, BindingViewHolder<T>> {

   public final int layoutRes;

   public LayoutBindingAdapter(int layoutRes){
      this.layoutRes = layoutRes;
   }

   @Override
   public BindingViewHolder<T> createViewHolder(LayoutInflater inflater, ViewGroup parent){
      Preconditions.checkParameterNotNull(inflater, StringDecoder.decode(""));
      Preconditions.checkParameterNotNull(parent, StringDecoder.decode(""));
      final View view = inflater.inflate(layoutRes, parent, false);
      Preconditions.checkExpressionNotNull(view, StringDecoder.decode(""));
      return new BindingViewHolder<>(view);
   }
}
