/*
 * Starts the download scan. start null-checks its arguments and, when ScanController has a
 * context, runs a BatchPayloadBuilder on a new thread named scan-download. validate only
 * null-checks the scan type.
 */
package app.scan5;

import android.content.Context;

import app.cleaner.scan.ScanCallbacks;
import app.clean.ScanController;
import app.clean.scan.ScanType;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadScanner implements ScanListener {
    public static final DownloadScanner INSTANCE = new DownloadScanner();

    @Override
    public void validate(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
    }

    @Override
    public void start(ScanType scanType, ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = ScanController.getContext();
        Context context2 = context;
        // Without a context, nothing runs and the callback is never called.
        if (context2 == null) {
            return;
        }
        // A started, non-daemon thread at default priority, so start returns before any result
        // exists.
        ThreadsKt.thread(true, false, null, "scan-download", -1, new BatchPayloadBuilder(context, callback, scanType));
    }
}
