/*
 * Holds the Android view ids for the icon, image, primary, secondary and title views.
 */
package app.battery.notify;

public final class ViewIds {
    public static final int VIEW_ICON = 2131231536;
    public static final int VIEW_IMAGE = 2131231499;
    public static final int VIEW_PRIMARY = 2131231576;
    public static final int VIEW_SECONDARY = 2131231479;
    public static final int VIEW_TITLE = 2131231568;
}
