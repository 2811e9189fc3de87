/*
 * A contract for deciding, per thread and throwable, whether a crash is accepted, plus a reset
 * hook.
 */
package app.crash;

public interface CrashFilter {

    boolean accept(Thread t, Throwable e);

    void reset();
}
