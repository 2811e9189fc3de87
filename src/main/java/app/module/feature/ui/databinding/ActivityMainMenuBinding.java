package app.module.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavetia.qksjercts.R;

public final class ActivityMainMenuBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView closeButton;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView footer;
    public final TextView iconView;
    public final RecyclerView recycler;

    public ActivityMainMenuBinding(LinearLayout root, ImageView closeButton, TextView titleView, TextView messageView, TextView footer, TextView iconView, RecyclerView recycler) {
        this.root = root;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.messageView = messageView;
        this.footer = footer;
        this.iconView = iconView;
        this.recycler = recycler;
    }

    public static ActivityMainMenuBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main_menu, null, false));
    }

    public static ActivityMainMenuBinding bind(View view) {
        return new ActivityMainMenuBinding((LinearLayout) view, view.findViewById(R.id.main_menu_close), view.findViewById(R.id.main_menu_title), view.findViewById(R.id.main_menu_message), view.findViewById(R.id.main_menu_footer), view.findViewById(R.id.main_menu_tip), view.findViewById(R.id.main_menu_recycler));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
