package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;

    public void preCreate(Bundle bundle) {}
    public T requireBinding() { return Objects.requireNonNull(binding); }

    @Override
    public void onCreate(Bundle bundle) {
        preCreate(bundle);
        super.onCreate(bundle);
        AppCompatDelegate.setDefaultNightMode(1);
        this.binding = inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews(binding, bundle);
    }

    public abstract T inflate(LayoutInflater layoutInflater);

    public abstract void initViews(T t, Bundle bundle);
}
