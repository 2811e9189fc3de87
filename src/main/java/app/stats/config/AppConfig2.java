/*
 * Contract for the stats configuration, adding enable, permission and credential getters to
 * InfoProvider.
 */
package app.stats.config;

import app.install.state.InfoProvider;

public interface AppConfig2 extends InfoProvider {
    boolean isEnabled();

    String getAccountId();

    String getSecret();

    boolean isAllowed();

    String getAppKey();
}
