package androidx.databinding;

import android.view.View;

import app.binding.DataBinderMapper;

/**
 * The mapper the data-binding compiler generates from the app's data-binding layouts. The app has
 * none (its layouts use view bindings), so no tag names a binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
