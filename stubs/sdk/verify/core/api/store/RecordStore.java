// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package sdk.verify.core.api.store;

import android.content.Context;

import app.config.model.CacheRecord;

/** Keeps the signed-in account record; none exists until a sign-in saves one. */
public final class RecordStore {
    private static CacheRecord record;

    public static CacheRecord getCacheRecord(Context context) {
        return record;
    }

    public static void putCacheRecord(Context context, CacheRecord cacheRecord) {
        record = cacheRecord;
    }
}
