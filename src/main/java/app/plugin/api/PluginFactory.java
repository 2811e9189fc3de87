/*
 * Builds a descriptor for a given plugin class.
 */
package app.plugin.api;

public interface PluginFactory {
    PluginDescriptor create(Class<?> pluginClass);
}
