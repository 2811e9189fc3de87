package app.crash;

/**
 * What the ANR monitor is started with: it is handed each stall of the main thread the monitor
 * finds, as an error carrying the main thread's stack.
 */
public interface BaseTaskChecker {
    void onAnr(Throwable anr);
}
