package app.ui.main.list.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavetia.qksjercts.R;

/**
 * The tab host's pages and tab bar.
 */
public final class TabBinding implements ViewBinding {
    public final View rootView;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    private TabBinding(View rootView) {
        this.rootView = rootView;
        this.pager = rootView.findViewById(R.id.pager);
        this.tabs = rootView.findViewById(R.id.tabs);
    }

    public static TabBinding inflate(LayoutInflater inflater) {
        return new TabBinding(inflater.inflate(R.layout.activity_tab, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
