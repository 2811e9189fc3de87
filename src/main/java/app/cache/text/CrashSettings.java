package app.cache.text;

/** The crash SDK's settings, read once before the local crashes are sent: how many it sends at most. */
public final class CrashSettings {
    public static final CrashSettings INSTANCE = new CrashSettings();

    public volatile boolean initialized;
    public int maxUploads = 20;

    public static CrashSettings getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        initialized = true;
    }
}
