package app.access.permission.handler;

import android.content.Context;

import app.access.permission.handler.settings.AppConfig2;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理器
 */
public class AppInfoProvider {

    /**
     * Lookup key for the window strategy in getJumpTarget; it must match the key that strategy is
     * registered under.
     */
    public static final String SYSTEM_ALERT_WINDOW = "android:system_alert_window";

    public static final String BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    public static final String IGNORE_BATTERY_OPTIMIZATIONS = "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS";

    /**
     * Key of the guide's permission-manager item; no rule is registered under it.
     */
    public static final String MANAGER_KEY = "permission_manager";

    /**
     * Whether the request screen may be cancelled, and whether the guide closes by itself; set from
     * the kit's config.
     */
    public static boolean cancelable;
    public static boolean autoClose;

    public static void setCancelable(boolean cancelable) {
        AppInfoProvider.cancelable = cancelable;
    }

    public static void setAutoClose(boolean autoClose) {
        AppInfoProvider.autoClose = autoClose;
    }


    /**
     * Starts true and is not tied to DebugLog.enabled; setLogEnabled changes only DebugLog.
     */
    public static boolean debugEnabled = true;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * 注册一个权限策略
     *
     * @param permission 权限名
     * @param strategy   策略
     */
    public static void registerStrategy(String permission, PermissionStrategy strategy) {
        AppConfig2.putCustomRule(permission, strategy);
    }

    /**
     * 获取权限策略
     */
    public static PermissionStrategy getStrategy(String permission) {
        return AppConfig2.getRule(permission);
    }

    /**
     * 请求一组权限，空列表时不做任何处理
     *
     * @param activity    上下文
     * @param callback    权限请求回调链
     * @param permissions 需要请求的权限
     */
    public static void requestPermissions(Context activity,
                                          AccountRepository callback,
                                          List<String> permissions) {
        // A null or empty list returns at once, so the callback chain is never called.
        if (permissions != null && !permissions.isEmpty()) {
            // An ArrayList is handed over as the same instance; any other List is copied, since
            // request takes an ArrayList.
            if (permissions instanceof ArrayList) {
                AppConfig2.requestMissingPermissions(activity, callback, ((ArrayList<String>) permissions));
            } else {
                AppConfig2.requestMissingPermissions(activity, callback, new ArrayList<>(permissions));
            }
        }

    }

    /**
     * 检测权限
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        return AppConfig2.checkPermissions(context, permissions);
    }

    /**
     * 获取 {@link #SYSTEM_ALERT_WINDOW} 所注册策略的跳转目标
     *
     * @return 注册的是窗口策略时返回其跳转目标，否则返回 {@link JumpTarget#TO_WINDOW_MANAGER}
     */
    public static JumpTarget getJumpTarget() {
        PermissionStrategy strategy = AppConfig2.getRule(SYSTEM_ALERT_WINDOW);
        // Any other strategy, or none registered, falls back to TO_WINDOW_MANAGER.
        if (strategy instanceof AppSettingsRule) {
            return ((AppSettingsRule) strategy).jumpTarget;
        } else {
            return JumpTarget.TO_WINDOW_MANAGER;
        }
    }

    /**
     * The page jumper of a permission's rule: the ROM's checker for the overlay rule, else null.
     */
    public static BaseTaskChecker getPageItem(String permission) {
        PermissionStrategy strategy = AppConfig2.getRule(permission);
        return strategy instanceof AppSettingsRule ? ((AppSettingsRule) strategy).checker : null;
    }

    /**
     * 设置日志开关
     *
     * @param isEnable true开启 反之关闭
     */
    public static void setLogEnabled(boolean isEnable) {
        DebugLog.setEnabled(isEnable);
    }
}
