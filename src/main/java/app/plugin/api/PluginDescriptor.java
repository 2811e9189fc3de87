/*
 * Describes a plugin by its class, a child descriptor and items.
 */
package app.plugin.api;

import app.plugin.core.AppUtils;

public interface PluginDescriptor {
    PluginDescriptor getChild();

    Class<?> getPluginClass();

    AppUtils[] getItems();
}
