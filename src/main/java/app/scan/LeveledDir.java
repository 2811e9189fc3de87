package app.scan;

import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.cleaner.scan.SyncLock;
import app.scan.core.TypedScanResult;

/**
 * Converts a result whose entries hang under its current entry (the system cache: one entry per
 * app under it) into a config holding the one node built from that entry, with its children.
 */
public final class LeveledDir implements ScanProvider {

    @Override
    public ScanConfig convert(TypedScanResult typedScanResult) {
        ScanConfig cfg = new ScanConfig();
        cfg.setMaxCount(ScanItem.FACTORY.findKey(typedScanResult.type));
        if (typedScanResult.current == null) {
            return cfg;
        }
        synchronized (SyncLock.LOCK) {
            ScanItem it = ScanItem.FACTORY.create(typedScanResult.current, null);
            if (it != null) {
                // Same sums as the flat converter (ScanResultMapperImpl).
                cfg.setSize(cfg.getSize() + it.getSize());
                cfg.setTimestamp(cfg.getTimestamp() + it.getCount());
                cfg.getItems().add(it);
            }
        }
        return cfg;
    }
}
