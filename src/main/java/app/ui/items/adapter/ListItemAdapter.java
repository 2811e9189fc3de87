package app.ui.items.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.items.PendingAction;
import app.core.common.ui.Drawables;
import app.ui.IdRes;
import app.core.common.ui.Layouts;
import app.crash.util.StringDecoder;

public final class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ItemViewHolder> {

    /**
     * Represents a ViewHolder for the ListItemAdapter.
     * Initializes with an itemView and extracts various views from it for further use.
     * Provides access to views such as container, placeholder, title, subtitle, icon, and progress bar.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView subtitle;

        public final TextView title;

        public final ImageView icon;

        public final ConstraintLayout container;

        public final View placeholder;

        public final ProgressBar progress;


        public final TextView getSubtitle() {
            return this.subtitle;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final ConstraintLayout getContainer() {
            return this.container;
        }

        public final View getPlaceholder() {
            return this.placeholder;
        }

        public final ProgressBar getProgress() {
            return this.progress;
        }
        
    public ItemViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(IdRes.container);
            this.container = (ConstraintLayout) findViewById;
            View findViewById2 = itemView.findViewById(IdRes.placeholder);
            this.placeholder = findViewById2;
            View findViewById3 = itemView.findViewById(IdRes.title);
            this.title = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(IdRes.subtitle);
            this.subtitle = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(IdRes.icon);
            this.icon = (ImageView) findViewById5;
            View findViewById6 = itemView.findViewById(IdRes.progress);
            this.progress = (ProgressBar) findViewById6;
        }
    }

    public final List<PendingAction> items;

    public final String query;

    /**
     * Sends the value as a change payload to the first item; the stored query is left unchanged.
     */
    public final void setQuery(String query) {
        notifyItemRangeChanged(0, 1, query);
    }

    public ListItemAdapter(Context context, List<PendingAction> list, String query) {
        this.items = list;
        this.query = query;
    }

    /**
     * Initializes a ViewHolder for a list item in a RecyclerView.
     * Inflates the list item layout using `LayoutInflater`.
     * Returns an instance of `ItemViewHolder` that holds references to the item's views.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.listItem, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    /**
     * Binds data to views in a ViewHolder at a specified position.
     * Sets the title and subtitle text, with fallback values when the list, the item or its text is null.
     * Shows the placeholder when the query matches a fixed value; otherwise sets the container
     * background and hides the placeholder.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder itemHolder, int i) {
        TextView title = itemHolder.getTitle();
        List<PendingAction> list = this.items;
        PendingAction item;
        String titleText;
        if (list == null || (item = list.get(i)) == null || (titleText = item.getTitle()) == null) {
            titleText = "";
        }
        title.setText(titleText);
        TextView sub = itemHolder.getSubtitle();
        List<PendingAction> list2 = this.items;
        PendingAction item2;
        String subtitleText;
        if (list2 == null || (item2 = list2.get(i)) == null || (subtitleText = item2.getSubtitle()) == null) {
            subtitleText = StringDecoder.decode("");
        }
        sub.setText(subtitleText);
        itemHolder.getIcon().setImageResource(Drawables.iconDefault);
        View placeholder;
        int visibility;
        if (Intrinsics.areEqual(query, StringDecoder.decode(""))) {
            placeholder = itemHolder.getPlaceholder();
            visibility = View.VISIBLE;
        } else {
            itemHolder.getContainer().setBackgroundResource(Drawables.containerBackground);
            placeholder = itemHolder.getPlaceholder();
            visibility = View.GONE;
        }
        placeholder.setVisibility(visibility);

    }

    /**
     * Applies a state payload: one value shows the progress bar in place of the icon,
     * another shows the icon again with the alternate image.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder icon, int i, List<Object> payloads) {
        super.onBindViewHolder(icon, i, payloads);
        icon.getIcon().setImageResource(Drawables.iconDefault);
        icon.getProgress().setVisibility(View.GONE);
        icon.getIcon().setVisibility(View.VISIBLE);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(icon, i, payloads);
        } else {
            Object obj = CollectionsKt.first(payloads);
            if (Intrinsics.areEqual(obj, StringDecoder.decode(""))) {
                icon.getProgress().setVisibility(View.VISIBLE);
                icon.getIcon().setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(obj, StringDecoder.decode(""))) {
                icon.getProgress().setVisibility(View.GONE);
                icon.getIcon().setVisibility(View.VISIBLE);
                icon.getIcon().setImageResource(Drawables.iconAlternate);
            }
        }

    }

    /**
     * Returns the number of items in the collection.
     * Fails if `items` is null.
     * Directly accesses and returns the size of `items`.
     */
     
    @Override
    public int getItemCount() {
        List<PendingAction> list = items;
        Intrinsics.checkNotNull(list);
        return list.size();
    }
}
