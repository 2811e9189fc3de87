package sdk.base.common;

import app.core.AppEnv;

/** The analytics hub's switch: on until setup, which keeps it on only where data is collected. */
public final class AppConfig2 {
    public static final Switch enabled = new Switch();

    public static void setup() {
        enabled.on = AppEnv.isCollectEnabled();
    }

    public static final class Switch {
        volatile boolean on = true;

        public boolean isEnabled() {
            return on;
        }
    }
}
