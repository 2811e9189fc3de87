package app.module.feature.ui.config;

import app.core.AppEnv;

/**
 * Whether the feature screens log their state.
 */
public final class DebugConfig {
    public static boolean isDebug() {
        return AppEnv.isDebugBuild();
    }
}
