// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime; the served 9.0.0 keeps getBinding(View) package-private, which app.binding.DataBindingUtil calls): a binding made on a root view is found again from it.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
        BOUND.put(root, this);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewDataBinding getBinding(View root) {
        return root == null ? null : BOUND.get(root);
    }
}
