package app.module.feature.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavetia.qksjercts.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Shows a menu tile: icon, text and button on its background; a tap runs the tile's action.
 */
public class MenuItemBinder extends ItemViewBinder<MenuItem, MenuItemBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.menu_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MenuItem item) {
        holder.itemView.setBackgroundResource(item.backgroundRes);
        holder.icon.setImageResource(item.iconRes);
        holder.text.setText(item.text.invoke(holder.itemView.getContext()));
        holder.button.setText(item.button);
        holder.itemView.setOnClickListener(v -> item.onClick.invoke(v.getContext()));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;
        public final TextView button;

        public ViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.menu_item_icon);
            this.text = view.findViewById(R.id.menu_item_text);
            this.button = view.findViewById(R.id.menu_item_button);
        }
    }
}
