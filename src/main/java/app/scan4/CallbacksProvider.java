package app.scan4;

import app.cleaner.scan.AppRegistry;
import app.scan5.ScanListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazy value behind ScanManager2.callbacks from AppRegistry.scanListener.
 * ENGINE reads the engine from AppRegistry instead. ScanController14 wraps this in a lazy, so it
 * is read once per controller.
 */
public final class CallbacksProvider extends Lambda<Object> implements Function0<Object> {
    public static final CallbacksProvider INSTANCE = new CallbacksProvider(false);
    public static final CallbacksProvider ENGINE = new CallbacksProvider(true);
    public final boolean engine;

    public CallbacksProvider(boolean engine) {
        super(0);
        this.engine = engine;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (engine) {
            return AppRegistry.deepScanEngineLazy.getValue();
        }
        return (ScanListener) AppRegistry.scanListener.getValue();
    }
}
