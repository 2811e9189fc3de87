package app.scan4;

import app.engine.ScanManagerProvider;
import app.scan2.ScanManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the shared scan manager for the controller's lazy field. */
public final class ScanEngineHolder extends Lambda<ScanManager> implements Function0<ScanManager> {
    /**
     * Shared instance used as the lazy initializer.
     */
    public static final ScanEngineHolder INSTANCE = new ScanEngineHolder();
    
    public ScanEngineHolder() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }
    
    @Override
    public ScanManager invoke() {
        return (ScanManager) ScanManagerProvider.lazyManager.getValue();
    }
}
