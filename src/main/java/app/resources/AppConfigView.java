/*
 * Exposes one fixed integer identifier, which is set when the class first loads.
 */
package app.resources;

public final class AppConfigView {
    public static final int resId;

    static {
        resId = 2131427463;
    }
}
