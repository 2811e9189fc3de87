package app.tools.format.section.items;

/** A reader over an encoded value, starting at a value of the given type. */
public final class CacheEntry {
    public final AppUtils value;
    public final int type;

    public CacheEntry(AppUtils value, int type) {
        this.value = value;
        this.type = type;
    }
}
