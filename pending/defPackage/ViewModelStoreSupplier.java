package defPackage;

import androidx.activity.ComponentActivity;

import ConfigSource.internal.base.Function0;
import ConfigSource.internal.util.LambdaBase;
import ConfigSource.internal.util.Preconditions;

import app.main.core.util.Strings2;

import lib.viewmodel.FileWriteTask;

public final class ViewModelStoreSupplier extends LambdaBase<FileWriteTask.Store> implements Function0<FileWriteTask.Store> {
  public final ComponentActivity activity;
  
  public ViewModelStoreSupplier(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
  
  @Override
  public final FileWriteTask.Store invoke() {
    FileWriteTask.Store store = this.activity.षव््रशाम();
    Preconditions.checkNotNullExpressionValue(store,
        Strings2.decode("BgQSFRAeDQkEBAM/BgcAHzITGwIMFhwtKwAXBgYRHA=="));
    return store;
  }
}
