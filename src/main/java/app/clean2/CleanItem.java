/*
 * Mutable description of one deletion: RubbishCollector fills its flags, paths and URIs, and
 * CacheDeleter reads them to choose what to remove.
 */
package app.clean2;

import android.util.ArrayMap;

import java.util.Set;

public class CleanItem {
    public int type;

    public boolean fromMediaStore = false;

    public boolean isFile = true;

    public Set<String> files = null;

    public Set<String> dirs = null;

    public Set<String> uris = null;

    public boolean isExternal = false;

    public String tag;

    public long timestamp = 0;

    public ArrayMap<Long, String> localIds = new ArrayMap<Long, String>();
}
