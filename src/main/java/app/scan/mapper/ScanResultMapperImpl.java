/*
 * Turns one typed scan result into a ScanConfig: each file entry is converted by ScanItem.FACTORY,
 * adjusted by scan type, added to the config and folded into its size and timestamp totals. The
 * whole loop holds SyncLock.LOCK.
 */
package app.scan.mapper;

import android.text.TextUtils;

import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;

import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;
import app.cleaner.scan.SyncLock;
import app.util2.PathUtils;

public final class ScanResultMapperImpl implements ScanResultMapper {

    @Override
    public ScanConfig convert(TypedScanResult typedScanResult) {
        Iterable<? extends FileEntry> items = typedScanResult.items;
        int scanType = typedScanResult.type;
        // The scan type is mapped to a config type; when that type is 1003 it is also forced onto
        // every item below.
        int type = ScanItem.FACTORY.findKey(scanType);
        ScanConfig cfg = new ScanConfig();
        cfg.setType(type);
        synchronized (SyncLock.LOCK) {
            for (FileEntry item : items) {
                ScanItem it = ScanItem.FACTORY.create(item, null);
                // Entries the factory cannot convert come back null and are skipped without
                // touching the totals.
                if (it != null) {
                    if (scanType == 124) {
                        it.setSize(it.getCount());
                        it.setSelected(true);
                    }
                    if (type == 1003) {
                        it.setType(1003);
                    }
                    cfg.setSize(cfg.getSize() + it.getSize());
                    // The timestamp field accumulates item counts, so three items with counts 2, 5
                    // and 1 leave it 8 above its starting value.
                    cfg.setTimestamp(cfg.getTimestamp() + it.getCount());
                    cfg.getItems().add(it);
                    // Type 105 also collects the normalized paths of its items
                    if (scanType == 105) {
                        String p = PathUtils.PathHelper.normalizeDirPath(it.getPath());
                        boolean empty;
                        if (p != null && !TextUtils.isEmpty(p)) {
                            empty = false;
                        } else {
                            empty = true;
                        }
                        if (!empty) {
                            cfg.getPaths().add(p);
                        }
                    }
                }
            }

        }
        return cfg;
    }


}
