/*
 * Callback with one boolean query that other code can poll.
 */
package app.cache6;

public interface ActivityCheck {
    boolean isActive();
}
