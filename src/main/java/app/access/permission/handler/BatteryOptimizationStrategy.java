/*
 * Strategy for the ignore-battery-optimizations permission. It counts as granted when the app is
 * already exempt from battery optimization, or always below API 23, where no such exemption
 * exists. It is granted by opening a system settings screen. The power service is fetched once at
 * construction from the app-wide context, so that context must be ready before this is built. It
 * is never required and always available, and jumpTarget records which screen a jump actually
 * opened.
 */
package app.access.permission.handler;

import static android.os.Build.VERSION_CODES.M;
import static android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS;
import static android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import app.core.AppEnv;

/**
 * 忽略电池优化策略
 */
public final class BatteryOptimizationStrategy extends PermissionStrategy {

    public PowerManager powerManager;
    /**
     * Stays TO_PERMISSION_INFO while the per-app request dialog opens, and changes only when the
     * generic list is used instead.
     */
    public JumpTarget jumpTarget = JumpTarget.TO_PERMISSION_INFO;

    public BatteryOptimizationStrategy() {
        powerManager = (PowerManager) AppEnv.getContext2().getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public final boolean isRequired() {
        return false;
    }

    @Override
    public final boolean verify(Context context, String permission) {
        // 该权限只在 Android 6.0（API23）之上有效
        if (Build.VERSION.SDK_INT >= M) {
            // Granted exactly when the system lists this context's package as exempt.
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        } else {
            return true;
        }
    }

    @Override
    public final boolean checkPermission(Activity activity) {
        // 该权限只在 Android 6.0（API23）之上有效
        if (Build.VERSION.SDK_INT < M) {
            return false;
        }

        //直接跳转到设置页面
        final Intent intent = new Intent(ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Reuses the same intent with the action changed and the package data cleared.
            intent.setAction(ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            intent.setData(null);
            try {
                activity.startActivity(intent);
                // Only reached when the fallback list opened; the value then stays on this
                // instance for later getJumpTarget calls.
                jumpTarget = JumpTarget.TO_WINDOW_MANAGER;
            } catch (Exception e1) {
                // Both screens failed, so the brand and model go in as action and the release as
                // type before reporting that no jump happened.
                DebugLog.logEvent("jump_power_strategy_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    public final JumpTarget getJumpTarget() {
        return jumpTarget;
    }

}
