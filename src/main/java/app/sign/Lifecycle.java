/*
 * Declares a two-callback contract for implementers to receive start and stop notifications.
 */
package app.sign;

public interface Lifecycle {
    void onStart();

    void onStop();
}
