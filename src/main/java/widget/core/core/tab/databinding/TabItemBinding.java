package widget.core.core.tab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.quavetia.qksjercts.R;

/**
 * A main-screen tab's icon.
 */
public final class TabItemBinding implements ViewBinding {
    public final View rootView;
    public final ImageView closeButton;

    private TabItemBinding(View rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
    }

    public static TabItemBinding inflate(LayoutInflater inflater) {
        return new TabItemBinding(inflater.inflate(R.layout.tab_item, null, false));
    }

    public static TabItemBinding bind(View view) {
        return new TabItemBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
