package app.scan;

import app.cleaner.scan.AppRegistry;
import app.cleaner.scan.ScanCallbacks;
import app.scanner.ScanListenerAdapter;
import app.clean.scan.ScanType;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScanDispatcher implements ScanListenerAdapter {

    public static final ScanDispatcher INSTANCE = new ScanDispatcher();

    @Override
    public void cancelScan(ScanType scanType) {
        // Cancel runs on the caller's thread, not on "scan-cache".
        Intrinsics.checkNotNullParameter(scanType,
                "scanType");
        ((ScanListenerAdapter)AppRegistry.scanEngine.getValue()).cancelScan(scanType);
    }

    /**
     * Inicia a varredura numa nova thread chamada "scan-cache".
     */
    @Override
    public void startScan(ScanType scanType, ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType,
                "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");

        ShellCommandBuilder builder =
                new ShellCommandBuilder(callback);
        // Mask 23 leaves start, daemon, class loader and priority at Kotlin defaults, so the
        // passed false, false, null, 0 are ignored; the thread starts at once as non-daemon.
        ThreadsKt.thread$default(false, false, null, "scan-cache", 0, new BatchPayloadBuilder(scanType, builder),
                23, null);
    }
}
