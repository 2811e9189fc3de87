package app.device2;

import app.SettingsStore.PrefHelper;

/**
 * Addresses of the cloud rule service. The base address is a setting ("cloud_rule_base_url"),
 * so a run points it at a server on this machine.
 */
public final class AppConfig2 {

    public static String getBaseUrl() {
        return PrefHelper.getString("cloud_rule_base_url", "http://localhost:8080");
    }

    // Path rules for a batch of packages (PathQuery).
    public static String getPathUrl() {
        return getBaseUrl() + "/rule/path";
    }

    // Whether residual dir lookups send the caller's own dir strings (setting "cloud_rule_fuzzy_match").
    public static boolean isFuzzyMatch() {
        return PrefHelper.getBoolean("cloud_rule_fuzzy_match", false);
    }

    // Test builds ask the rule service for test rules (setting "cloud_rule_test").
    public static boolean isTest() {
        return PrefHelper.getBoolean("cloud_rule_test", false);
    }

    // Rule description texts (DescriptionSync).
    public static String getDescUrl() {
        return getBaseUrl() + "/rule/desc";
    }
}
