/*
 * Holds one Android theme resource id constant.
 */
package app.battery.notify;

public final class ThemeResIds {
    public static final int THEME_RES = 2131427455;
}
