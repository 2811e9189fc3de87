package app.cache.download;

/** Names the settings kept for each plugin package. */
public final class SettingsStore {
    public static String keyFor(String packageName) {
        return "plugin_" + packageName;
    }
}
