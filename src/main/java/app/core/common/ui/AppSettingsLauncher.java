package app.core.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui2.BaseActivity;

/**
 * The splash screen's base: inflates its views and hands them to onCreate2.
 */
public abstract class AppSettingsLauncher extends BaseActivity<ActivityProgressBinding> {

    @Override
    public ActivityProgressBinding inflate(LayoutInflater layoutInflater) {
        return ActivityProgressBinding.inflate(layoutInflater);
    }

    @Override
    public void initViews(ActivityProgressBinding binding, Bundle bundle) {
        onCreate2(binding, bundle);
    }

    public abstract void onCreate2(ActivityProgressBinding binding, Bundle bundle);

    public final ActivityProgressBinding getBinding() {
        return requireBinding();
    }
}
