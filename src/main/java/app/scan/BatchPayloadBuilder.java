/*
 * Wraps a scan type and a forwarding callback as a no-argument function. Invoking it looks up the
 * scan engine in the registry, starts a scan with both, and returns Unit.
 */
package app.scan;

import app.cleaner.scan.AppRegistry;
import app.scan5.ScanListener;
import app.clean.scan.ScanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatchPayloadBuilder extends Lambda implements Function0 {
    public final ScanType scanType;
    public final ShellCommandBuilder callback;

    public BatchPayloadBuilder(ScanType scanType, ShellCommandBuilder callback) {
        super(0);
        this.scanType = scanType;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // The engine is resolved on each invocation, on whichever thread runs this function.
        ScanListener listener =
                (ScanListener) AppRegistry.scanEngine.getValue();
        listener.start(this.scanType, this.callback);
        return Unit.INSTANCE;
    }
}
