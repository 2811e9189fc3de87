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
}
