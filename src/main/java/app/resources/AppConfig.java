/*
 * Exposes four fixed integer identifiers, which are set once in the static block when the class
 * first loads.
 */
package app.resources;

public final class AppConfig {
    public static final int resId1;
    public static final int resId2;
    public static final int resId3;
    public static final int resId4;

    static {
        resId1 = 2131034381;
        resId2 = 2131034382;
        resId3 = 2131034383;
        resId4 = 2131034386;
    }
}
