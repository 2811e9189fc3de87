/*
 * Supplies the scanner behind ScanController12's lazy field. Each invoke reads the shared
 * AppRegistry.viewStore lazy value and casts it to ScanListener.
 */
package app.scan4;

import app.scan5.ScanListener;
import app.cleaner.scan.AppRegistry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScannerProvider extends Lambda implements Function0 {
    public static final ScannerProvider INSTANCE = new ScannerProvider();

    public ScannerProvider() {
        super(0);
    }

    @Override
    public final ScanListener invoke() {
        Lazy factory = AppRegistry.viewStore;
        return (ScanListener) factory.getValue();
    }
}
