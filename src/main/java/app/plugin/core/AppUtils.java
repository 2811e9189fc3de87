package app.plugin.core;

/** An item a plugin descriptor lists. */
public interface AppUtils {
}
