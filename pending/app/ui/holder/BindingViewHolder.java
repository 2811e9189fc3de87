package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import ConfigSource.runtime.checks.Preconditions;

import app.crash.util.StringDecoder;

import support.binding.ViewBinding;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    public V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        Preconditions.checkNotNullParameter(binding, StringDecoder.decode(""));
        this.binding = binding;
    }

    public final V getBinding() {
        return binding;
    }
}
