package app.access.permission.handler.settings;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

/**
 * Usage access: the AppOps mode of get_usage_stats.
 */
public final class UsageStatsHandler extends SettingsPageRule {
    @Override
    public boolean verify(Context context, String permission) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public Intent pageIntent(Activity activity) {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }
}
