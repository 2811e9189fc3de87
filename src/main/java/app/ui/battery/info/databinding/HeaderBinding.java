package app.ui.battery.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** Header row of the battery info list (app.ui.list3.BatteryAdapter); the list binds none of its views. */
public final class HeaderBinding implements ViewBinding {
    public final FrameLayout rootView;

    public HeaderBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.quavetia.qksjercts.R.layout.battery_info_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HeaderBinding((FrameLayout) root);
    }
}
