/*
 * Hands the activity's ViewModelStore to a lazy view-model holder as a zero-argument Kotlin
 * function, so the store is read on first access rather than when this object is built. A null
 * store fails the not-null check before it is returned.
 */
package defPackage;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final ComponentActivity activity;
  
  public ViewModelStoreSupplier(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
  
  @Override
  public final ViewModelStore invoke() {
    ViewModelStore store = this.activity.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store,
        StringDecoder.decode("BgQSFRAeDQkEBAM/BgcAHzITGwIMFhwtKwAXBgYRHA=="));
    return store;
  }
}
