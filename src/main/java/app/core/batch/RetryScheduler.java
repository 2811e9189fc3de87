package app.core.batch;

/**
 * When a failed upload is tried again: 30 s, doubled after each failure up to 16 min. The hub's
 * start (state 0), a return to the foreground (1) or a network coming up (3) start it over.
 */
public final class RetryScheduler {
    private static final RetryScheduler INSTANCE = new RetryScheduler();
    private volatile int state;
    private int failures;

    public static RetryScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void setState(int state) {
        this.state = state;
        failures = 0;
    }

    public synchronized long nextDelay() {
        return 30000L << Math.min(failures++, 5);
    }

    public synchronized void onSuccess() {
        failures = 0;
    }
}
