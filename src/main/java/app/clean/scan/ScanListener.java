/*
 * Callbacks through which a scan reports progress per path with size and extras, count changes,
 * each found JunkGroup with its group code, errors, and the finish with its cache flag. Only
 * onError has a default body, so implementers may leave it out.
 */
package app.clean.scan;

import android.os.Bundle;

import app.clean.junk.JunkGroup;
import app.clean.junk.api.LeveledDir;

import kotlin.jvm.internal.Intrinsics;

public interface ScanListener {
    void onProgress(ScanType scanType, String path, long size, Bundle extras);
    void onCountChanged(ScanType scanType, int count);
    default void onError(final CleanError failInfo) {
        // A null failInfo throws here, while a non-null one is ignored.
        ScanListenerChecks.check(this, failInfo);
    }
    void onFileFound(final ScanType scanType, int groupType, JunkGroup category);
    void onScanFinished(ScanType scanType, LeveledDir errorCode, boolean isFromCache);

    // Default body of onError: only validates its arguments.
    final class ScanListenerChecks {
        public static void check(ScanListener listener, CleanError failInfo) {
            Intrinsics.checkParameterIsNotNull(listener, "this");
            Intrinsics.checkParameterIsNotNull(failInfo, "failInfo");
        }
    }
}
