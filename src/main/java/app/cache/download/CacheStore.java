package app.cache.download;

import android.content.Context;

/** The host's store of downloaded resources: a record by its id, and whether a record is outdated. */
public interface CacheStore {
    Object find(Context context, long id);

    boolean isStale(Object record);
}
