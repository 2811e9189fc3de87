/*
 * Shared state for one scan: two unbounded queues that pass items between directory workers and
 * file workers, and volatile flags that tell each kind of worker whether to keep looping.
 */
package app.residual.scan;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

public final class ScanManager {

    /**
     * Never fewer than two, even on a single-core device.
     */
    public int threadCount = Math.max(Runtime.getRuntime().availableProcessors(), 2);
    public ExecutorService executor;
    public final LinkedBlockingQueue<ScanItem> dirQueue = new LinkedBlockingQueue<>();
    public final LinkedBlockingQueue<ScanItem> fileQueue = new LinkedBlockingQueue<>();
    public volatile boolean isActive;
    public volatile boolean running;
    public int activeCount;


    public interface ScanCallback {
        void process(ScanItem file);
    }
}
