package app.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    // When the app was last installed or updated; 0 when the package manager does not know it.
    public static long lastUpdateTime(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
