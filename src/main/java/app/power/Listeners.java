package app.power;

/**
 * What PowerMonitor.init is given: the monitor settings (BatteryCallback) that the throttle check
 * and the power saver read through PowerMonitor.getListener().
 */
public final class Listeners {

    public static final class Options {
        public final BatteryCallback listener;

        public Options(BatteryCallback listener) {
            this.listener = listener;
        }

        public final BatteryCallback getListener() {
            return listener;
        }
    }

    /**
     * Monitor settings: overheat limit in degrees C, level drop that counts as throttled, time
     * after which the level baseline moves (ms), brightness and screen-off timeout (ms) that power
     * saving applies.
     */
    public static final class BatteryCallback {
        public final float overheatTemp;
        public final int minLevelDrop;
        public final long timeoutMillis;
        public final int defaultBrightness;
        public final int Screen_OffTimeout;

        public BatteryCallback(float overheatTemp, int minLevelDrop, long timeoutMillis, int defaultBrightness, int screenOffTimeout) {
            this.overheatTemp = overheatTemp;
            this.minLevelDrop = minLevelDrop;
            this.timeoutMillis = timeoutMillis;
            this.defaultBrightness = defaultBrightness;
            this.Screen_OffTimeout = screenOffTimeout;
        }

        public final int getDefaultBrightness() {
            return defaultBrightness;
        }

        public static final class Builder {
            public float overheatTemp = 45f;
            public int minLevelDrop = 10;
            public long timeoutMillis = 600000L;
            public int defaultBrightness = 10;
            public int screenOffTimeout = 15000;

            public final BatteryCallback build() {
                return new BatteryCallback(overheatTemp, minLevelDrop, timeoutMillis, defaultBrightness, screenOffTimeout);
            }
        }
    }
}
