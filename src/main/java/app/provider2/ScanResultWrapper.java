/*
 * Adapts a scan type and its junk groups to the LeveledDir interface. Each call to getRepository
 * builds a new FileScanResult from the two stored fields.
 */
package app.provider2;

import java.util.ArrayList;

import app.scan.result.FileScanResult;
import app.clean.junk.JunkGroup;
import app.clean.junk.api.AccountRepository;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.ScanType;

public final class ScanResultWrapper implements LeveledDir {
    public final ScanType scanType;
    public final ArrayList<JunkGroup> items;

    public ScanResultWrapper(ScanType scanType, ArrayList<JunkGroup> items) {
        this.scanType = scanType;
        this.items = items;
    }

    @Override
    public AccountRepository getRepository() {
        return new FileScanResult(this.scanType, this.items);
    }
}
