package app.access.permission.handler;

import android.os.Build;

/**
 * ROM family tests the overlay rule selector asks in turn.
 */
public final class AppConfigView {
    public static boolean isHuawei() {
        return is("huawei") || is("honor");
    }

    /**
     * vivo
     */
    public static boolean isVendorB() {
        return is("vivo");
    }

    /**
     * ColorOS (OPPO)
     */
    public static boolean isVendorC() {
        return is("oppo") || PropertyUtils.getSystemProperty("ro.build.version.opporom") != null;
    }

    /**
     * MIUI (Xiaomi)
     */
    public static boolean isVendorD() {
        return is("xiaomi") || PropertyUtils.getSystemProperty("ro.miui.ui.version.name") != null;
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    /**
     * 360
     */
    public static boolean isVendorF() {
        return is("360") || is("qiku");
    }

    public static boolean is(String brand) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(brand);
    }
}
