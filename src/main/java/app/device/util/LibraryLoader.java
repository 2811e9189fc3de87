package app.device.util;

import android.content.Context;

/** Loads a native library of the app; false when the device or the package lacks it. */
public final class LibraryLoader {
    public static boolean prepare(Context context, String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
