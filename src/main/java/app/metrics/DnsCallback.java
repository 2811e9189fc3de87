package app.metrics;

/**
 * Told the metrics of each finished or failed call (MetricsListener.addListener).
 */
public interface DnsCallback {
    void onMetrics(RequestMetrics metrics);
}
