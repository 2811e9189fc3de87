/*
 * Holds one Android string resource id constant.
 */
package app.battery.notify;

public final class StringResIds {
    public static final int STRING_RES = 2131623980;
}
