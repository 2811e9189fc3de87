package app.scan;

import android.os.Bundle;
import app.cleaner.InternalScanType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.TypedScanResult;
import app.clean.scan.ScanType;
import kotlin.jvm.internal.Intrinsics;

// Repassa os eventos da varredura para o callback original.
public final class ShellCommandBuilder extends ScanCallbacks {
    public final ScanCallbacks callback;

    /**
     * Events arrive on the scan thread, so the wrapped callback runs there too.
     */
    public ShellCommandBuilder(ScanCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public void onScanProgress(ScanType scanType, InternalScanType internalScanType, int count, String scanPath,
            long size, Bundle bundle) {
        // A null scanType, internalScanType or scanPath throws before the wrapped callback is
        // reached; bundle passes unchecked.
        Intrinsics.checkNotNullParameter(scanType,
                "scanType");
        Intrinsics.checkNotNullParameter(internalScanType,
                "internalScanType");
        Intrinsics.checkNotNullParameter(scanPath,
                "scanPath");
        callback.onScanProgress(scanType, internalScanType, count, scanPath, size, bundle);
    }

    @Override
    public void onScanResult(ScanType scanType, InternalScanType internalScanType,
            TypedScanResult result, Bundle bundle) {
        // result and bundle are unchecked, so nulls reach the wrapped callback.
        Intrinsics.checkNotNullParameter(scanType,
                "scanType");
        Intrinsics.checkNotNullParameter(internalScanType,
                "internalScanType");
        callback.onScanResult(scanType, internalScanType, result, bundle);
    }
}
