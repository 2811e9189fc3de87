/*
 * Holds one Android resource id constant used by this module.
 */
package app.battery.notify;

public final class ItemResIds {
    public static final int ITEM_RES = 2131165559;
}
