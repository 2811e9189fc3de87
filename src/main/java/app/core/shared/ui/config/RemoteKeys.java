package app.core.shared.ui.config;

/**
 * Keys of the remote settings the navigator reads: its switch and its two values.
 */
public final class RemoteKeys {
    public static final String BOOL_KEY = "navigator_enabled";
    public static final String PRIMARY_KEY = "navigator_mode";
    public static final String SECONDARY_KEY = "navigator_priority";

    public static String getBoolKey() {
        return BOOL_KEY;
    }

    public static String getPrimaryKey() {
        return PRIMARY_KEY;
    }

    public static String getSecondaryKey() {
        return SECONDARY_KEY;
    }
}
