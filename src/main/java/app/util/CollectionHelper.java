package app.util;

/**
 * Keys of the path set a result group keeps (JunkGroup.paths): the node's path text.
 */
public final class CollectionHelper {
    public static final CollectionHelper INSTANCE = new CollectionHelper();

    /** The path with surrounding blanks removed; "" for null. */
    public final String toKey(String path) {
        return path == null ? "" : path.trim();
    }
}
