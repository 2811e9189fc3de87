/*
 * Holds one rule-query result: the flat rule list, the same rules grouped by package name, the
 * query's key pairs, a state code and an elapsedRealtime stamp.
 */
package app.cache.category;

import android.util.Pair;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.junk.JunkScanner;

public class CacheItem {

    public List<JunkScanner> items;
    public ConcurrentHashMap<String, List<JunkScanner>> pkgItems;
    public int state = 0;
    public long time = -1L;

    public boolean checked = false;

    public Set<Pair<String, String>> pairs = new HashSet<>();
}
