/*
 * Wraps a no-argument Kotlin function that reads AppRegistry.paramsHolderLazy and casts its value
 * to the scan listener type, and its single INSTANCE seeds ScanController4's lazy scanner.
 */
package app.scan4;

import app.cleaner.scan.AppRegistry;
import app.scan5.ScanListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the shared scan manager for the controller's lazy field. */
public final class ScanEngineHolder extends Lambda<ScanListener> implements Function0<ScanListener> {
    public static final ScanEngineHolder INSTANCE = new ScanEngineHolder();
    
    public ScanEngineHolder() {
        super(0);
    }
    
    @Override
    public ScanListener invoke() {
        return (ScanListener) AppRegistry.paramsHolderLazy.getValue();
    }
}
