/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument Kotlin function, so
 * a lazy view-model holder can ask for it only when needed. A null factory fails the not-null
 * check here instead of being passed on.
 */
package defPackage;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  public final ComponentActivity activity;
  
  public ViewModelFactorySupplier(ComponentActivity activity) {
    // The arity passed to Lambda is zero, matching Function0.
    super(0);
    this.activity = activity;
  }
  
  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory,
        StringDecoder.decode("FAgRAygdHToBMgAdGwY="));
    return factory;
  }
}
