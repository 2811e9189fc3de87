package app.ui.adapter.discrete;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.ui.binding7.ImageRowBinding;
import app.ui.list2.BaseListAdapter;
import app.ui.list2.BindingViewHolder;
import app.crash.util.StringDecoder;
import app.power.ArticleItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends BaseListAdapter<ArticleItem, BindingViewHolder<ViewBinding>> {

    public final Context context;

    public ItemAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
    }

    @Override
    public void onBindHolder(BindingViewHolder<ViewBinding> bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, StringDecoder.decode(""));
        ImageRowBinding imageRowBinding = (ImageRowBinding) bindingViewHolder.getBinding();
        ArticleItem item = getItem(i);
        if (item != null) {
            imageRowBinding.title.setText(item.getTitle());
            imageRowBinding.image.setImageDrawable(item.getDrawable(context));
            imageRowBinding.icon.setImageDrawable(item.getDrawable(context));
        }
    }

    @Override
    public BindingViewHolder<ViewBinding> onCreateHolder(ViewGroup viewGroup, int i) {
        ImageRowBinding inflate = ImageRowBinding.inflate(getInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new BindingViewHolder<>(inflate);
    }
}
