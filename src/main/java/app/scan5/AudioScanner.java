/*
 * Starts the audio scan. After null-checking its arguments, start gets a context from
 * ScanController and, if there is one, runs an AudioScanJob on a new thread named scan-audio.
 * validate only null-checks the scan type.
 */
package app.scan5;

import android.content.Context;

import app.cleaner.scan.ScanCallbacks;
import app.clean.ScanController;
import app.clean.scan.ScanType;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AudioScanner implements ScanListener {
    public static final AudioScanner INSTANCE = new AudioScanner();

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
        // With no context the scan never runs and the callback is never called, so the caller gets
        // no result at all.
        if (context2 == null) {
            return;
        }
        // The thread starts at once, is not a daemon and keeps the default priority; start returns
        // before the scan finishes.
        ThreadsKt.thread(true, false, null, "scan-audio", -1, new AudioScanJob(context, callback, scanType));
    }
}
