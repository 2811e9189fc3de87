package app.ui.dialog2;

import android.util.SparseArray;
import android.view.View;

import ConfigSource.core.util.LambdaBase;
import ConfigSource.core.BaseTaskChecker.AccountRepository;

public final class ViewCacheFactory extends LambdaBase<SparseArray<View>> implements AccountRepository<SparseArray<View>> {
    public static final ViewCacheFactory INSTANCE = new ViewCacheFactory();

    public ViewCacheFactory() {
        super(0);
    }

    @Override
    public final SparseArray<View> invoke() {
        return new SparseArray();
    }
}
