package app.ui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.power.ArticleItem;

import app.ui.IdRes;
import app.ui.LayoutIds;
import app.ui.adapter.BindingViewHolder;
import app.ui.adapter.LayoutBindingAdapter;

public abstract class ArticleViewHolder extends LayoutBindingAdapter<ArticleItem> {
    public ArticleViewHolder() {
        super(LayoutIds.article);
    }

    public abstract void onItemClick(ArticleItem articleItem);

    public static final void onArticleClick(BindingViewHolder<ArticleItem> holder, ArticleViewHolder adapter, View view) {
        ArticleItem item;

        item = (ArticleItem) holder.getItem();
        if (item != null) {
            adapter.onItemClick(item);
        }
    }

    @Override
    public void onViewAttached(BindingViewHolder<ArticleItem> holder) {
        super.onViewAttached(holder);
        TextView moreButtonView = (TextView) holder.findView(IdRes.moreButton);
        moreButtonView.setOnClickListener(view -> ArticleViewHolder.onArticleClick(holder,
                this,
                view));
    }

    @Override
    public void bind(BindingViewHolder<ArticleItem> holder, ArticleItem item) {
        TextView titleView;
        ImageView imageView;
        titleView = (TextView) holder.findView(IdRes.title);
        imageView = (ImageView) holder.findView(IdRes.image);
        if (item.getTitle() != null) {
            titleView.setText(item.getTitle());
        }
        if (item.getImage(holder.getContext()) != null) {
            imageView.setImageDrawable(item.getImage(holder.getContext()));
        }
    }
}
