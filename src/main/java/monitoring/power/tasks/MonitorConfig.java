package monitoring.power.tasks;

/**
 * How the battery monitor runs: its check interval (ms) and flex window, a start delay, its
 * priority and its timeout (ms). The monitoring initializer builds one for PowerMonitor.start.
 */
public final class MonitorConfig {
    public final long intervalMillis;
    public final int flex;
    public final int delay;
    public final int priority;
    public final int timeoutMillis;

    public MonitorConfig(long intervalMillis, int flex, int delay, int priority, int timeoutMillis) {
        this.intervalMillis = intervalMillis;
        this.flex = flex;
        this.delay = delay;
        this.priority = priority;
        this.timeoutMillis = timeoutMillis;
    }

    public static final class Builder {
        private long intervalMillis;
        private int flex;
        private int delay;
        private int priority;
        private int timeoutMillis;

        public final Builder setSchedule(long intervalMillis, int flex, int delay) {
            this.intervalMillis = intervalMillis;
            this.flex = flex;
            this.delay = delay;
            return this;
        }

        /** Kotlin-style defaults: bit 4 of mask leaves the delay at 0. */
        public static Builder setSchedule$default(Builder builder, long intervalMillis, int flex, int delay, int mask, Object marker) {
            return builder.setSchedule(intervalMillis, flex, (mask & 4) != 0 ? 0 : delay);
        }

        public final Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public final Builder setTimeout(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public final MonitorConfig build() {
            return new MonitorConfig(intervalMillis, flex, delay, priority, timeoutMillis);
        }
    }
}
