/*
 * Supplies, on first access of ScanController6's lazy callbacks, the object held in
 * AppRegistry.metricsCollector, cast to app.scan5.ScanListener.
 */
package app.scan4;

import app.cleaner.scan.AppRegistry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy accessor for the ScanEngine used by ScanController6.
 * Reads it from AppRegistry.
 */
public final class ScanListenerProvider extends Lambda<app.scan5.ScanListener>
        implements Function0<app.scan5.ScanListener>
{
    public static final ScanListenerProvider INSTANCE = new ScanListenerProvider();

    public ScanListenerProvider()
    {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public app.scan5.ScanListener invoke()
    {
        return (app.scan5.ScanListener) AppRegistry.metricsCollector.getValue();
    }
}
