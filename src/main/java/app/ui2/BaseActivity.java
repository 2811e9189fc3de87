/*
 * Base activity that inflates a view binding, sets its root as content and hands the binding to
 * view setup hooks. Each binding hook calls the next, ending at onCreateView, which throws unless
 * a subclass overrides some hook in that chain; the view hooks end at an empty initView.
 */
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
    /**
     * Throws NullPointerException if called before onCreate has assigned the binding.
     */
    public T requireBinding() { return Objects.requireNonNull(binding); }

    @Override
    public void onCreate(Bundle bundle) {
        // preCreate runs before super.onCreate, so subclasses can act before the base activity
        // restores its state.
        preCreate(bundle);
        super.onCreate(bundle);
        // 1 is AppCompatDelegate.MODE_NIGHT_NO, forcing the light theme for the whole app on every
        // creation.
        AppCompatDelegate.setDefaultNightMode(1);
        this.binding = inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews(binding, bundle);
    }

    // Subclasses override one of the binding hooks and one of the view hooks, under the name each uses.
    public T inflate(LayoutInflater layoutInflater) { return inflateBinding(layoutInflater); }
    public T inflateBinding(LayoutInflater layoutInflater) { return onCreateBinding(layoutInflater); }
    public T onCreateBinding(LayoutInflater layoutInflater) { return createBinding(layoutInflater); }
    public T createBinding(LayoutInflater layoutInflater) { return onCreateView(layoutInflater); }
    public T onCreateView(LayoutInflater layoutInflater) { throw new UnsupportedOperationException(getClass().getName()); }

    public void initViews(T t, Bundle bundle) { onViewCreated(t, bundle); }
    public void onViewCreated(T t, Bundle bundle) { bindViews(t, bundle); }
    public void bindViews(T t, Bundle bundle) { initView(t, bundle); }
    public void initView(T t, Bundle bundle) {}
}
