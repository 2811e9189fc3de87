package monitoring.power.tasks;

/** Builds the battery monitor's run settings when the monitor starts. */
public interface MonitorConfigProvider {
    MonitorConfig createConfig();
}
