/*
 * Supplies the lazily created scan service: a zero-argument function that reads
 * AppRegistry.sdCardObserverLazy and casts its value to app.scan5.ScanListener, failing with
 * ClassCastException otherwise.
 */
package app.scan4;

import app.cleaner.scan.AppRegistry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanStateHolder extends Lambda<app.scan5.ScanListener> implements Function0<app.scan5.ScanListener> {
    public static final ScanStateHolder INSTANCE = new ScanStateHolder();

    public ScanStateHolder() {
        super(0);
    }

    @Override
    public app.scan5.ScanListener invoke() {
        return (app.scan5.ScanListener) AppRegistry.sdCardObserverLazy.getValue();
    }
}
