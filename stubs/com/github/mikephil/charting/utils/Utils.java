// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, a JitPack library, not served): only the members the app's chart code calls.
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
