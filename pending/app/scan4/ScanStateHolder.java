package app.scan4;

import app.cleaner.EngineHolder;
import app.engine.ScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the shared engine held lazily by EngineHolder.
 */
public final class ScanStateHolder extends Lambda implements Function0<ScanEngine> {
    public static final ScanStateHolder INSTANCE = new ScanStateHolder();

    public ScanStateHolder() {
        super(0);
    }

    @Override
    public ScanEngine invoke() {
        return (ScanEngine) EngineHolder.lazyEngine.getValue();
    }
}
