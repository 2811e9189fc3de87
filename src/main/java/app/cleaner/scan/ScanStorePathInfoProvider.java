/*
 * Initializer behind ScanStore.PATH_INFO. It reads the shared service factory, creating it first
 * if needed, casts it to ScanItem and returns its path info.
 */
package app.cleaner.scan;

import app.scan3.ScanItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanStorePathInfoProvider extends Lambda implements Function0 {
    public static final ScanStorePathInfoProvider INSTANCE = new ScanStorePathInfoProvider();

    public ScanStorePathInfoProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ((ScanItem) ScanStore.SERVICE_FACTORY.getValue()).getPathInfo();
    }
}
