package app.net.metrics;

import java.util.concurrent.atomic.AtomicInteger;

import http.BaseDao;
import http.Call;

public class MetricsListenerFactory implements BaseDao.LeveledDir {
    /**
     * Static, so ids are unique across all factories; the first id handed out is 1.
     */
    public static AtomicInteger idCounter = new AtomicInteger();
    public boolean enabled;

    public MetricsListenerFactory() {
        this(false);
    }

    public MetricsListenerFactory(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public BaseDao create(Call call) {
        return new MetricsListener(idCounter.incrementAndGet(), enabled);
    }
}
