package app.device.util;

import android.content.Context;

/** How this app came onto the device. */
public final class DeviceEnvironment {
    /** True when an installer (an app store) installed this app; false when it was side-loaded. */
    @SuppressWarnings("deprecation")
    public static boolean isInstalled(Context context) {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName()) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
