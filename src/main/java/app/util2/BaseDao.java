package app.util2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The document uris the file classifier has been handed, one entry per uri.
 */
public final class BaseDao {
    public static final BaseDao holder = new BaseDao();

    public final Set<String> uris = ConcurrentHashMap.newKeySet();

    /** Records the uri; true when it was not seen before. */
    public final boolean track(String uri) {
        return uri != null && uris.add(uri);
    }
}
