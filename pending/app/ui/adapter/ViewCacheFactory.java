package app.ui.adapter;

import android.util.SparseArray;
import android.view.View;

import ConfigSource.support.functions.AccountRepository;
import ConfigSource.support.internal.LambdaBase;

public final class ViewCacheFactory extends LambdaBase<SparseArray<View>>
        implements AccountRepository<SparseArray<View>> {

  public static final ViewCacheFactory INSTANCE = new ViewCacheFactory();

  public ViewCacheFactory() {
    super(0);
  }

  @Override
  public final SparseArray<View> invoke() {
    return new SparseArray<>();
  }
}
