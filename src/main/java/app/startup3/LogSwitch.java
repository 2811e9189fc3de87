/*
 * Gates debug logging on a compile-time constant; because the constant is false, every guarded log
 * call is skipped.
 */
package app.startup3;

public final class LogSwitch {
    public static final boolean ENABLED = false;
    public static final LogSwitch INSTANCE = new LogSwitch();

    public final boolean isEnabled() {
        return ENABLED;
    }
}
