package permission.guide.item;

import app.access.permission.handler.AppConfigView;

/**
 * ROM families the guide treats apart, lettered as AppConfigView's vendors.
 */
public final class RomCompat {
    public static boolean isRomA() {
        return AppConfigView.isHuawei();
    }

    public static boolean isRomB() {
        return AppConfigView.isVendorB();
    }

    public static boolean isRomC() {
        return AppConfigView.isVendorC();
    }
}
