package app.core.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavetia.qksjercts.R;

/**
 * The category list screen's views: close button, list and empty text.
 */
public final class ActivityCacheListBinding implements ViewBinding {
    public final View rootView;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private ActivityCacheListBinding(View rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
    }

    public static ActivityCacheListBinding inflate(LayoutInflater inflater) {
        return new ActivityCacheListBinding(inflater.inflate(R.layout.activity_cache_list, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
