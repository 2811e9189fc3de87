/*
 * Holds two integer constants under fixed names for other code to reference.
 */
package app.crash;

public final class ColorIds {

    public static final int color7f0800d3 = 2131230931;

    public static final int color7f0800d4 = 2131230932;

}
