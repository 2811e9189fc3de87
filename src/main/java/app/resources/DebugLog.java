/*
 * Exposes one fixed integer identifier, which is set when the class first loads.
 */
package app.resources;

public final class DebugLog {
    public static final int resId;

    static {
        resId = 2131624377;
    }
}
