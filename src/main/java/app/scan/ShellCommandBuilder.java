/*
 * Wraps another scan callback and relays each progress and completion event to it unchanged, after
 * checking that the required arguments are non-null.
 */
package app.scan;

import android.os.Bundle;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.TypedScanResult;
import app.clean.scan.ScanType;
import kotlin.jvm.internal.Intrinsics;

// Repassa os eventos da varredura para o callback original.
public final class ShellCommandBuilder extends ScanCallbacks {
    /**
     * Not checked for null here; ScanDispatcher checks it before building the wrapper.
     */
    public final ScanCallbacks callback;

    public ShellCommandBuilder(ScanCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public void onScanning(ScanType scanType, CacheType internalScanType, int count, String scanPath,
            long size, Bundle bundle) {
        // Count and size are passed on without range checks, and the bundle may be null.
        Intrinsics.checkNotNullParameter(scanType,
                "scanType");
        Intrinsics.checkNotNullParameter(internalScanType,
                "internalScanType");
        Intrinsics.checkNotNullParameter(scanPath,
                "scanPath");
        callback.onScanning(scanType, internalScanType, count, scanPath, size, bundle);
    }

    @Override
    public void onScanFinished(ScanType scanType, CacheType internalScanType,
            TypedScanResult result, Bundle bundle) {
        // Only the two type arguments are checked, so a null result or bundle reaches the wrapped
        // callback as given.
        Intrinsics.checkNotNullParameter(scanType,
                "scanType");
        Intrinsics.checkNotNullParameter(internalScanType,
                "internalScanType");
        callback.onScanFinished(scanType, internalScanType, result, bundle);
    }
}
