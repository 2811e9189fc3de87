/*
 * Initializer behind ScanStore.SERVICE_FACTORY. It creates the one ServiceFactory that the
 * supplier and path-info providers both read and cast to ScanItem, so both use the same instance.
 */
package app.cleaner.scan;

import app.provider.ServiceFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanStoreServiceFactoryProvider extends Lambda implements Function0 {
    public static final ScanStoreServiceFactoryProvider INSTANCE = new ScanStoreServiceFactoryProvider();

    public ScanStoreServiceFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ScanStore companion = ScanStore.CONTEXT_HOLDER;
        return new ServiceFactory();
    }
}
