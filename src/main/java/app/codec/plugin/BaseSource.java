package app.codec.plugin;

/**
 * The source the config sync reports for; events are dropped while it is disabled.
 */
public interface BaseSource {
    boolean isEnabled();

    String getSourceName();

    String getFallbackName();
}
