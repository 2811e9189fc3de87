package app.module.feature.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * A screen on a view binding: inflates it, shows its root, then hands it to initViews.
 */
public abstract class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;

    public abstract T inflateBinding(LayoutInflater layoutInflater);

    public abstract void initViews(T binding, Bundle bundle);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews(binding, bundle);
    }
}
