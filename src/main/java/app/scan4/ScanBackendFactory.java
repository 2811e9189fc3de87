/*
 * Supplies the scan backend on demand by reading it from the application registry;
 * JunkScanController wraps the single INSTANCE in a Kotlin lazy so this lookup runs at first use.
 */
package app.scan4;

import app.scan5.ScanListener;
import app.cleaner.scan.AppRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanBackendFactory extends Lambda<ScanListener> implements Function0<ScanListener> {
    public static final ScanBackendFactory INSTANCE = new ScanBackendFactory();

    public ScanBackendFactory() {
        super(0);
    }

    @Override
    public ScanListener invoke() {
        return (ScanListener) AppRegistry.scanBackend.getValue();
    }
}
