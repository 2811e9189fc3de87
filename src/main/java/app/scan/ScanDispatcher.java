/*
 * Starts scans for callers. Validation goes straight to the registry's scan engine. Start wraps
 * the caller's callback and hands the engine call to a new thread, so it returns without waiting
 * for the scan.
 */
package app.scan;

import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.ScanCallbacks;
import app.scan5.ScanListener;
import app.clean.scan.ScanType;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScanDispatcher implements ScanListener {

    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final ScanDispatcher INSTANCE = new ScanDispatcher();

    @Override
    public void validate(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType,
                "scanType");
        ((ScanListener)AppRegistry.scanEngine.getValue()).validate(scanType);
    }

    /**
     * Inicia a varredura numa nova thread chamada "scan-cache".
     */
    @Override
    public void start(ScanType scanType, ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType,
                "scanType");
        // Null checks run on the calling thread, so a null argument throws here rather than inside
        // the worker thread.
        Intrinsics.checkNotNullParameter(callback, "callback");

        ShellCommandBuilder builder =
                new ShellCommandBuilder(callback);
        // Kotlin's defaults for start, daemon, class loader and priority: starts at once, non-daemon.
        ThreadsKt.thread(true, false, null, "scan-cache", -1, new BatchPayloadBuilder(scanType, builder));
    }
}
