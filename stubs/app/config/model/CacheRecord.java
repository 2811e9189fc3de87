// Stand-in for the account SDK (one-tap/SMS login and its account server; not served): answers as for a user who has not signed in.
package app.config.model;

import android.content.Context;

import sdk.verify.core.api.store.RecordStore;

/** An account record the server hands back after a sign-in; summary holds its token. */
public class CacheRecord {
    public String summary;

    public void save(Context context, boolean notify) {
        RecordStore.putCacheRecord(context, this);
    }

    public void refresh(Context context, boolean notify) {
        RecordStore.putCacheRecord(context, this);
    }
}
