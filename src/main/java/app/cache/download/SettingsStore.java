package app.cache.download;

/** Names the settings kept for each plugin package. */
public final class SettingsStore {
    public static String keyFor(String packageName) {
        return "plugin_" + packageName;
    }

    /** Keeps that the user chose to install the plugin package. */
    public static void saveSetting(android.content.Context context, String packageName) {
        context.getSharedPreferences("plugin_settings", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean(keyFor(packageName), true).apply();
    }
}
