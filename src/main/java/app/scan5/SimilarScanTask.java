/*
 * Wraps one similar-image scan as a zero-argument Kotlin function so it can be the body of the
 * scan-similar-image thread. invoke hands the captured scan type, file list and callback to
 * ImageScanner.scanSimilar, which reports the result itself.
 */
package app.scan5;

import java.util.ArrayList;

import app.clean.scan.ScanType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.FileEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimilarScanTask extends Lambda<Unit> implements Function0<Unit> {
    public final ScanCallbacks callback;
    public final ArrayList<FileEntry> files;
    public final ScanType scanType;

    public SimilarScanTask(ScanType scanType, ArrayList<FileEntry> arrayList, ScanCallbacks scanCallbacks) {
        super(0);
        this.scanType = scanType;
        this.files = arrayList;
        this.callback = scanCallbacks;
    }

    @Override
    public Unit invoke() {
        ImageScanner.INSTANCE.scanSimilar(this.scanType, this.files, this.callback);
        return Unit.INSTANCE;
    }
}
