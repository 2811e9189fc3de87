package app.scan4;

import app.cleaner.scan.AppRegistry;
import app.scan5.ScanListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazy value behind ScanManager2.callbacks from AppRegistry.scanListener.
 */
public final class CallbacksProvider extends Lambda implements Function0<ScanListener> {
    public static final CallbacksProvider INSTANCE = new CallbacksProvider();

    public CallbacksProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ScanListener invoke() {
        return (ScanListener) AppRegistry.scanListener.getValue();
    }
}
