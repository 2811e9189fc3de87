package app.scan5;

import java.util.ArrayList;

import app.scan.core.FileEntry;
import app.scan.ScanCallback;
import app.clean.scan.ScanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred call to ImageScanner.scanMedia with the arguments captured at construction; it runs
 * when invoked.
 */
public final class MediaScanAction extends Lambda implements Function0 {
    public final ScanCallback callback;
    public final ScanType scanType;
    public final ArrayList<FileEntry> entries;

    public MediaScanAction(ScanType scanType, ArrayList<FileEntry> entries, ScanCallback callback) {
        super(0);
        this.scanType = scanType;
        this.entries = entries;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        ImageScanner.INSTANCE.scanMedia(this.scanType, this.entries, this.callback);
        return Unit.INSTANCE;
    }
}
