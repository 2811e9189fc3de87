package app.util2;

/**
 * Path helpers for the scanners.
 */
public final class ArgChecks {
    public static final ArgChecks INSTANCE = new ArgChecks();

    /** The text after the last dot of the file name, without the dot; "" when there is none. */
    public final String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
