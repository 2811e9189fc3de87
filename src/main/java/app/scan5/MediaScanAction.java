/*
 * Bundles a scan type, an entry list and a callback into a no-argument Function0. Each invoke
 * repeats the same call with the same values and returns Unit.
 */
package app.scan5;

import java.util.ArrayList;

import app.scan.core.FileEntry;
import app.cleaner.scan.ScanCallbacks;
import app.clean.scan.ScanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred call to ImageScanner.scanSimilarGroups (media, 133) with the arguments captured at construction; it runs
 * when invoked.
 */
public final class MediaScanAction extends Lambda implements Function0 {
    public final ScanCallbacks callback;
    public final ScanType scanType;
    /**
     * The list is stored as given, not copied, so changes its owner makes before invoke are seen
     * by the scan.
     */
    public final ArrayList<FileEntry> entries;

    public MediaScanAction(ScanType scanType, ArrayList<FileEntry> entries, ScanCallbacks callback) {
        super(0);
        this.scanType = scanType;
        this.entries = entries;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // This runs on whichever thread calls invoke, so its cost falls on that thread.
        ImageScanner.INSTANCE.scanSimilarGroups(this.scanType, this.entries, this.callback);
        return Unit.INSTANCE;
    }
}
