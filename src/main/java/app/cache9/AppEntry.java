package app.cache9;

/**
 * A config file the server published: its name and publish time (ms, 0 when not set).
 */
public final class AppEntry {
    public final String name;
    public final long publishTime;

    public AppEntry(String name, long publishTime) {
        this.name = name;
        this.publishTime = publishTime;
    }
}
