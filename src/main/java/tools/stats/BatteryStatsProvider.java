package tools.stats;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.AppEnv;

/** Per-app usage between two times from UsageStatsManager, the longest in the foreground first. */
public final class BatteryStatsProvider {
    public static final BatteryStatsProvider INSTANCE = new BatteryStatsProvider();

    public final List<BatteryUsageStats> getStats(long startTime, long endTime) {
        Context context = AppEnv.getContext2();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Map<String, UsageStats> usage = manager.queryAndAggregateUsageStats(startTime, endTime);
        long total = 0L;
        for (UsageStats stats : usage.values()) {
            total += stats.getTotalTimeInForeground();
        }
        List<BatteryUsageStats> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (UsageStats stats : usage.values()) {
            long time = stats.getTotalTimeInForeground();
            if (time <= 0L) {
                continue;
            }
            String name = stats.getPackageName();
            String title = name;
            try {
                title = pm.getApplicationLabel(pm.getApplicationInfo(name, 0)).toString();
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            list.add(new BatteryUsageStats(name, title, time, time * 100f / total));
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }
}
