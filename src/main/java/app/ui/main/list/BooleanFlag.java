package app.ui.main.list;

import app.core.AppEnv;

/**
 * Whether the main screens log their permission decisions: in debug builds only.
 */
public final class BooleanFlag {
    public static final BooleanFlag INSTANCE = new BooleanFlag();

    public final boolean isEnabled() {
        return AppEnv.isDebugBuild();
    }
}
