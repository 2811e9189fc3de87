package tools.stats;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * One app's share of the device's use over a time range: its foreground time and that time
 * as a percentage of all apps' foreground time.
 */
public final class BatteryUsageStats {
    public final String packageName;
    public final String title;
    public final long time;
    public final Float progress;

    public BatteryUsageStats(String packageName, String title, long time, Float progress) {
        this.packageName = packageName;
        this.title = title;
        this.time = time;
        this.progress = progress;
    }

    public final Drawable getIcon(Context context) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public final String getTitle() {
        return title;
    }

    public final long getTime() {
        return time;
    }

    public final Float getProgress() {
        return progress;
    }

    // The icon rows (app.ui.items) read the app icon under this name.
    public final Drawable getImage(Context context) {
        return getIcon(context);
    }
}
