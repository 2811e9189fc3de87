package defPackage;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.ui.helpers.ToastUtils;
import app.core.core.core.ConstantStringsList;
import app.bridge.services.Navigator;
import app.core.core.router.PageRouter;
import app.core.core.ui.BaseTabActivity;
import app.ui2.GateFragment;
import app.core.core.ui.HomeFragment;
import app.ui.main.list.PermissionHelper;
import app.core.core.ui.TabIcons;
import widget.core.core.tab.databinding.TabItemBinding;

public final class MainActivity extends BaseTabActivity {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            if (PermissionHelper.INSTANCE.isGranted(this)) {
                PermissionHelper.INSTANCE.setPermissionState(this, 2);
                // 已授权：打开页面
                PageRouter.DefaultImpls.openPage$default(PageRouter.Companion.getInstance(), this, ConstantStringsList.get(""), ConstantStringsList.get(""), 0, 8, null);
                return;
            }
            ToastUtils.showToast$default(this, ConstantStringsList.get(""), 0, 4, null);
            PermissionHelper.INSTANCE.setPermissionState(this, 1);
        } else if (requestCode == 24 || requestCode == 32) {
            if (PermissionHelper.INSTANCE.check(this)) {
                Navigator.Companion.getInstance().navigateFromActivity(this, ConstantStringsList.get(""), ConstantStringsList.get(""));
            } else {
                ToastUtils.showToast$default(this, ConstantStringsList.get(""), 0, 4, null);
            }
        }
    }

    @Override
    public Fragment getFirstFragment() {
        return HomeFragment.Companion.newInstance();
    }

    @Override
    public void configureFirstTab(BaseTabActivity activity, TabLayout.Tab tab, boolean isSelected) {
        View v = tab.getCustomView();
        TabItemBinding b;
        if (v == null) {
            b = TabItemBinding.inflate(activity.getLayoutInflater());
            tab.setCustomView(b.getRoot());
        } else {
            b = TabItemBinding.bind(v);
        }
        b.closeButton.setImageResource(isSelected ? TabIcons.firstTabSelected : TabIcons.firstTabNormal);
    }

    @Override
    public Fragment getSecondFragment() {
        return GateFragment.Companion.newInstance();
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
        b.closeButton.setImageResource(isSelected ? TabIcons.secondTabSelected : TabIcons.secondTabNormal);
    }

    @Override
    public boolean isGateFragment(Fragment fragment) {
        return fragment instanceof GateFragment;
    }
}
