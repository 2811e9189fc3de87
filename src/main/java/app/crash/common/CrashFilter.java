/*
 * Decides whether a crash, flagged native or not, is accepted.
 */
package app.crash.common;

public interface CrashFilter {
    boolean accept(boolean isNative);
}
