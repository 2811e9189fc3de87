package defPackage;

import androidx.activity.ComponentActivity;

import ConfigSource.internal.base.Function0;
import ConfigSource.internal.util.LambdaBase;
import ConfigSource.internal.util.Preconditions;

import app.main.core.util.Strings2;

import lib.viewmodel.ViewModelFactory;

public final class ViewModelFactorySupplier extends LambdaBase<ViewModelFactory> implements Function0<ViewModelFactory> {
  public final ComponentActivity activity;
  
  public ViewModelFactorySupplier(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
  
  @Override
  public final ViewModelFactory invoke() {
    ViewModelFactory factory = this.activity.तततम();
    Preconditions.checkNotNullExpressionValue(factory,
        Strings2.decode("FAgRAygdHToBMgAdGwY="));
    return factory;
  }
}
