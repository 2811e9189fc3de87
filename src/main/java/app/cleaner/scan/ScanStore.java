package app.cleaner.scan;

import app.scan3.PathInfo;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ScanStore {

  public static final ScanStore CONTEXT_HOLDER = new ScanStore();

  /**
   * Supplier and path info come from this shared factory, so reading either of them also creates
   * the factory if it is still unset.
   */
  public static final Lazy SERVICE_FACTORY = LazyKt.lazy(ScanStoreServiceFactoryProvider.INSTANCE);

  public static final Lazy INIT_TASK = LazyKt.lazy(ScanStoreInitTaskProvider.INSTANCE);

  public static final Lazy SUPPLIER = LazyKt.lazy(ScanStoreSupplierProvider.INSTANCE);

  public static final Lazy PATH_INFO = LazyKt.lazy(ScanStorePathInfoProvider.INSTANCE);

  /**
   * The first call triggers both the factory and the path-info initializer, and later calls return
   * the cached value.
   */
  public static final PathInfo getPathInfo() {
    return (PathInfo) PATH_INFO.getValue();
  }
}
