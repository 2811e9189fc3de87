package app.factory;

import app.scan.mapper.ScanResultMapper;
import app.media.cache.ScanProcessor;
import app.scan.ScanProvider;

/**
 * Supplies the mapper, processor and scan provider for a scan.
 */
public interface ServiceFactory {
    ScanResultMapper getCacheProvider();
    ScanProcessor getStatsProvider();
    ScanProvider getScanProvider();

    /** For a result whose entries hang under its current entry (system cache). */
    default ResultConverter thumbnailConverter() {
        return getScanProvider();
    }

    /** For per-app file results: entries grouped with their files as children. */
    default ResultConverter fileConverter() {
        return getStatsProvider();
    }

    /** For flat results: one node per entry. */
    default ResultConverter defaultConverter() {
        return getCacheProvider();
    }
}
