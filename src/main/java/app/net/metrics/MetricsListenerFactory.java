/*
 * Builds one MetricsListener per OkHttp call, so each call gets its own RequestMetrics and event
 * state.
 */
package app.net.metrics;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.EventListener;
import okhttp3.Call;

public class MetricsListenerFactory implements EventListener.Factory {
    /**
     * Static, so ids rise across all factories; the first call gets 1.
     */
    public static AtomicInteger idCounter = new AtomicInteger();
    public boolean enabled;

    /**
     * Defaults to disabled metrics.
     */
    public MetricsListenerFactory() {
        this(false);
    }

    public MetricsListenerFactory(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public EventListener create(Call call) {
        return new MetricsListener(idCounter.incrementAndGet(), enabled);
    }
}
