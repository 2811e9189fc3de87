package app.cache9;

/**
 * A synced config file: its name, and whether it is a temporary copy.
 */
public final class CacheEntry {
    public final String name;
    public final boolean temporary;

    public CacheEntry(String name, boolean temporary) {
        this.name = name;
        this.temporary = temporary;
    }
}
