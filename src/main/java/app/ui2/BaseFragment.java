/*
 * Fragment base that builds a view binding in onCreateView, returns its root, and passes the
 * binding to initViews once the view exists. The binding is cleared in onDestroyView, so
 * requireBinding and hasBinding throw outside the view's lifetime. Binding creation ends at
 * onCreateBinding, which throws unless overridden.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends GateFragment {
    public T binding;

    // Subclasses override one of the binding hooks and one of the view hooks, under the name each uses.
    public T inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) { return createBinding(layoutInflater, viewGroup); }
    public T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) { return onCreateBinding(layoutInflater, viewGroup); }
    public T onCreateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) { throw new UnsupportedOperationException(getClass().getName()); }

    public void initViews(T t, Bundle bundle) { onViewCreated(t, bundle); }
    public void onViewCreated(T t, Bundle bundle) {}

    @Override
    public void onDestroyView() {
        // Clearing the binding before super releases the old view tree, so it is not held while
        // the fragment itself lives on.
        this.binding = null;
        super.onDestroyView();
    }

    /** The binding under the name the stats page (app.chart.ui.usage.stats.AppConfig) reads it. */
    public T hasBinding() {
        return requireBinding();
    }

    public T requireBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after the parent's onViewCreated, so its setup finishes before subclasses touch the
        // views.
        initViews(requireBinding(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = inflate(layoutInflater, viewGroup);
        return binding.getRoot();
    }
}
