/*
 * Main screen with two tabs, whose first and second fragments come from factories. Each tab
 * configurator reuses the tab's custom view when it has one and sets the icon from the selection
 * state. onCreate shows a rating prompt, and onActivityResult continues permission flows when the
 * system screens return.
 */
package defPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.ui.helpers.ToastUtils;
import app.crash.util.StringDecoder;
import app.bridge.services.Navigator;
import app.core.core.ui.BaseTabActivity;
import app.ui2.GateFragment;
import app.ui.main.list.CollectionHelper;
import app.tools.main.home.BaseTaskChecker;
import app.ui.main.list.PermissionHelper;
import app.ui.dialog3.RatePrompt;
import app.core.core.ui.TabIcons;
import widget.core.core.tab.databinding.TabItemBinding;

public final class MainActivity extends BaseTabActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the activity is initialized before the prompt is checked.
        new RatePrompt().checkAndShow(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 22: if the permission is granted, it requests with code 2 and navigates;
        // otherwise it shows a toast and requests again with code 1.
        if (requestCode == 22) {
            if (PermissionHelper.INSTANCE.isPermissionGranted(this)) {
                PermissionHelper.INSTANCE.requestPermission(this, 2);
                // 已授权：打开页面
                Navigator.INSTANCE.getNavigator().navigate(this, StringDecoder.decode(""), StringDecoder.decode(""), 0, false, false);
                return;
            }
            ToastUtils.show$default(this, StringDecoder.decode(""), 0, 4, null);
            PermissionHelper.INSTANCE.requestPermission(this, 1);
        } else if (requestCode == 24 || requestCode == 32) {
            if (PermissionHelper.INSTANCE.isAppOpsAllowed(this)) {
                Navigator.INSTANCE.getNavigator().navigateFromActivity(this, StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                ToastUtils.show$default(this, StringDecoder.decode(""), 0, 4, null);
            }
        }
    }

    @Override
    public Fragment getFirstFragment() {
        return BaseTaskChecker.Factory.create();
    }

    @Override
    public void configureFirstTab(BaseTabActivity activity, TabLayout.Tab tab, boolean isSelected) {
        // Binds an existing custom view instead of inflating a new one, so repeated selection
        // changes reuse one view.
        View v = tab.getCustomView();
        TabItemBinding b;
        if (v == null) {
            b = TabItemBinding.inflate(activity.getLayoutInflater());
            tab.setCustomView(b.getRoot());
        } else {
            b = TabItemBinding.bind(v);
        }
        // The icon follows the selection flag, so this is called again whenever the tab's state
        // changes.
        b.closeButton.setImageResource(isSelected ? TabIcons.firstTabSelected : TabIcons.firstTabNormal);
    }

    @Override
    public Fragment getSecondFragment() {
        return CollectionHelper.Companion.create();
    }

    @Override
    public void configureSecondTab(BaseTabActivity activity, TabLayout.Tab tab, boolean isSelected) {
        View v = tab.getCustomView();
        TabItemBinding b;
        if (v == null) {
            b = TabItemBinding.inflate(activity.getLayoutInflater());
            tab.setCustomView(b.getRoot());
        } else {
            b = TabItemBinding.bind(v);
        }
        // Same reuse and icon rule as the first tab, with the second tab's icons.
        b.closeButton.setImageResource(isSelected ? TabIcons.secondTabSelected : TabIcons.secondTabNormal);
    }

    @Override
    public boolean isGateFragment(Fragment fragment) {
        // A fragment counts as a gate only if it is a GateFragment or one of its subclasses.
        return fragment instanceof GateFragment;
    }
}
