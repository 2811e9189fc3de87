/*
 * Process-wide record of the files, directories and ids touched by a cleanup, kept in static
 * collections that every instance shares. Each collection is guarded by synchronizing on itself,
 * so a check and the add that follows happen under one lock.
 */
package app.clean2;

import java.util.ArrayList;
import java.util.HashSet;

public final class DeletedPathRegistry {

    public static final DeletedPathRegistry instance = new DeletedPathRegistry();

    public static final HashSet<String> dirs = new HashSet<>();
    public static final HashSet<String> files = new HashSet<>();
    public static final ArrayList<Long> timestamps = new ArrayList<>();

    public final boolean containsFile(String filePath) {
        boolean contains;
        synchronized (files) {
            contains = files.contains(filePath);
        }
        return contains;
    }

    public final boolean containsDir(String filePath) {
        boolean contains;
        synchronized (dirs) {
            contains = dirs.contains(filePath);
        }
        return contains;
    }

    /**
     * Empties the directory set and the timestamp list, but leaves the file set unchanged.
     */
    public final void clear() {
        synchronized (dirs) {
            dirs.clear();
        }
        synchronized (timestamps) {
            timestamps.clear();
        }
    }

    /**
     * A value already in the list is not added again, so the same id is stored once; contains
     * compares boxed Long values by equality.
     */
    public final void addTimestamp(long timestamp) {
        synchronized (timestamps) {
            if (!timestamps.contains(timestamp)) {
                timestamps.add((timestamp));
            }
        }
    }

    public final void addFile(String filePath) {
        synchronized (files) {
            if (!files.contains(filePath)) {
                files.add(filePath);
            }
        }
    }

    public final void addDir(String filePath) {
        synchronized (dirs) {
            if (!dirs.contains(filePath)) {
                dirs.add(filePath);
            }
        }
    }

}
