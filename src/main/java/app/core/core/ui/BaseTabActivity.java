package app.core.core.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.main.list.TabPageChangeListener;
import app.ui.main.list.TabSelectionListener;
import app.ui.main.list.binding.TabBinding;

/**
 * A screen of two pages under a bottom tab bar; the subclass gives each page and draws each tab.
 */
public abstract class BaseTabActivity extends AppCompatActivity {
    public TabBinding binding;
    public final List<Fragment> handlers = new ArrayList<>();

    public abstract Fragment getFirstFragment();

    public abstract void configureFirstTab(BaseTabActivity activity, TabLayout.Tab tab, boolean isSelected);

    public abstract Fragment getSecondFragment();

    public abstract void configureSecondTab(BaseTabActivity activity, TabLayout.Tab tab, boolean isSelected);

    public abstract boolean isGateFragment(Fragment fragment);

    /** The pages, in tab order. */
    public static List<Fragment> getHandlers(BaseTabActivity activity) {
        return activity.handlers;
    }

    /** Which page a tab stands for; IDLE tabs draw nothing of their own. */
    public enum TabHandler {
        ACTIVE, PENDING, IDLE;

        public final void setSelected(BaseTabActivity activity, TabLayout.Tab tab, boolean isSelected) {
            if (this == ACTIVE) {
                activity.configureFirstTab(activity, tab, isSelected);
            } else if (this == PENDING) {
                activity.configureSecondTab(activity, tab, isSelected);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handlers.add(getFirstFragment());
        handlers.add(getSecondFragment());
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return handlers.get(position);
            }

            @Override
            public int getItemCount() {
                return handlers.size();
            }
        });
        binding.pager.setUserInputEnabled(false);
        TabHandler[] pages = {TabHandler.ACTIVE, TabHandler.PENDING};
        for (int i = 0; i < pages.length; i++) {
            TabLayout.Tab tab = binding.tabs.newTab().setTag(pages[i]);
            pages[i].setSelected(this, tab, i == 0);
            binding.tabs.addTab(tab, i == 0);
        }
        binding.tabs.addOnTabSelectedListener(new TabSelectionListener(binding, this, false));
        binding.pager.registerOnPageChangeCallback(new TabPageChangeListener(binding));
    }
}
