/*
 * Implements ServiceFactory by building a new mapper, media-cache builder or leveled-directory
 * scanner on each call, so each of the factory's default converter methods also returns a new
 * converter every time.
 */
package app.factory;

import app.scan.mapper.ScanResultMapper;
import app.scan.mapper.ScanResultMapperImpl;
import app.media.cache.MediaCacheBuilder;
import app.media.cache.ScanProcessor;
import app.scan.LeveledDir;
import app.scan.ScanProvider;

public final class AccountRepository implements ServiceFactory {

    @Override
    public ScanResultMapper getCacheProvider() {
        return new ScanResultMapperImpl();
    }

    @Override
    public ScanProcessor getStatsProvider() {
        return new MediaCacheBuilder();
    }

    @Override
    public ScanProvider getScanProvider() {
        return new LeveledDir();
    }
}
