/*
 * Initializer behind ScanStore.SUPPLIER. It reads the shared service factory, creating it first if
 * needed, casts it to ScanItem and returns its supplier.
 */
package app.cleaner.scan;

import app.scan3.ScanItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanStoreSupplierProvider extends Lambda implements Function0 {
    public static final ScanStoreSupplierProvider INSTANCE = new ScanStoreSupplierProvider();

    public ScanStoreSupplierProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((ScanItem) ScanStore.SERVICE_FACTORY.getValue()).getSupplier();
    }
}
