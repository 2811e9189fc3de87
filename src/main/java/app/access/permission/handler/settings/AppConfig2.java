/*
 * Maps a permission string to the PermissionStrategy that checks it, and drives a permission
 * request. Lookups try the caller-registered customRules first and fall back to defaultRules,
 * which the static block fills when the class loads. checkPermissions asks each matching rule's
 * verify. requestMissingPermissions uses checkPermissions to report and drop entries that are
 * already granted, then hands the rest to PermissionCheckActivity. Accesses to customRules in this
 * class synchronize on that map, while getRule reads defaultRules without locking.
 */
package app.access.permission.handler.settings;

import android.content.Context;
import android.text.TextUtils;

import com.tbu.lib.permission.PermissionCheckActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.access.permission.handler.AccountRepository;
import app.access.permission.handler.AppInfoProvider;
import app.access.permission.handler.AppSettingsRule;
import app.access.permission.handler.BatteryOptimizationStrategy;
import app.access.permission.handler.PermissionStrategy;
import app.access.permission.handler.StoragePermissions;

/**
 * 权限规则管理器：先查自定义规则，再查默认规则
 */
public final class AppConfig2 {

    /**
     * Holds rules registered through putCustomRule. An entry here hides the default rule for the
     * same key.
     */
    public static final HashMap<String, PermissionStrategy> customRules =
            new HashMap<>();

    /**
     * Holds built-in rules keyed by permission name or special key. The static block below fills
     * it, and getRule reads it without taking a lock.
     */
    public static final HashMap<String, PermissionStrategy> defaultRules =
            new HashMap<>();

    static {
        // 运行时权限共用同一条规则
        String[] runtimePermissions = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_CALENDAR",
                "android.permission.WRITE_CALENDAR", "android.permission.CAMERA", "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS",
                "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG",
                "android.permission.WRITE_CALL_LOG", "com.android.voicemail.permission.ADD_VOICEMAIL",
                "android.permission.USE_SIP", "android.permission.PROCESS_OUTGOING_CALLS",
                "android.permission.BODY_SENSORS", "android.permission.SEND_SMS", "android.permission.RECEIVE_SMS",
                "android.permission.READ_SMS", "android.permission.RECEIVE_WAP_PUSH", "android.permission.RECEIVE_MMS"};
        // The bound 22 matches the array length. If an entry is added to runtimePermissions
        // without raising the bound, the new entry gets no rule and getRule returns null for it.
        for (int i = 0; i < 22; i++) {
            defaultRules.put(runtimePermissions[i], AlwaysGrantedHandler.INSTANCE);
        }
        defaultRules.put("android.permission.WRITE_EXTERNAL_STORAGE", StoragePermissions.STORAGE);
        defaultRules.put("android.permission.READ_EXTERNAL_STORAGE", StoragePermissions.STORAGE);
        // Besides manifest permission names, the keys include special settings entries, such as
        // the notification listener and usage-stats keys, and each has its own handler.
        defaultRules.put(AppInfoProvider.SYSTEM_ALERT_WINDOW, new AppSettingsRule());
        defaultRules.put("enabled_notification_listeners", new NotificationListenerHandler());
        defaultRules.put("notification_display", new VivoNotificationHandler());
        defaultRules.put("android.permission.WRITE_SETTINGS", new WriteSettingsHandler());
        defaultRules.put("android:get_usage_stats", new UsageStatsHandler());
        defaultRules.put("media_projection", new ScreenCaptureHandler());
        defaultRules.put(AppInfoProvider.BACKGROUND_LOCATION, new NotificationDisplayHandler());
        defaultRules.put(AppInfoProvider.IGNORE_BATTERY_OPTIMIZATIONS, new BatteryOptimizationStrategy());
        defaultRules.put("permission_private_file", new DocumentTreeHandler());
    }

    /**
     * Returns the custom rule if one exists, otherwise the default rule, otherwise null. A custom
     * rule always wins: after putCustomRule("android.permission.CAMERA", r), this returns r
     * instead of AlwaysGrantedHandler.INSTANCE.
     */
    public static PermissionStrategy getRule(String permission) {
        PermissionStrategy result = null;
        synchronized (customRules) {
            result = customRules.get(permission);
            if (result != null) {
                return result;
            }
        }
        // The default lookup runs after the lock is released, because the lock only guards
        // customRules.
        result = defaultRules.get(permission);
        return result;
    }

    /**
     * 权限申请：已授权的先回调并移除，其余交给授权页处理
     */
    public static void requestMissingPermissions(Context context, AccountRepository callback, ArrayList<String> permissions) {
        // A null context or an empty list does nothing, and the callback is never invoked.
        if (context == null || permissions == null || permissions.isEmpty()) {
            return;
        }
        // Granted entries are removed from the caller's own list in place, so afterwards the list
        // holds only the missing permissions. Removing through the iterator avoids the
        // ConcurrentModificationException that removing from the list during the loop would cause.
        Iterator<String> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            String per = iterator.next();
            // Each element is checked on its own. A permission with no rule makes checkPermissions
            // throw IllegalStateException, which aborts the whole request.
            if (checkPermissions(context, per)) {
                if (callback != null) {
                    callback.check(per, true);
                }
                iterator.remove();
            }
        }
        // Every permission was already granted, so no page opens and onResult is called
        // directly.
        if (permissions.isEmpty()) {
            if (callback != null) {
                callback.onResult(false);
            }
        } else {
            // Only the still-missing permissions reach the request page, and the same callback is
            // passed along with them.
            PermissionCheckActivity.requestPermissions(context, permissions, callback);
        }
    }

    /**
     * 添加自定义权限规则，已存在的不覆盖
     */
    public static void putCustomRule(String permission, PermissionStrategy rule) {
        // Empty keys and null rules are ignored without any error.
        if (TextUtils.isEmpty(permission) || rule == null) {
            return;
        }
        synchronized (customRules) {
            // The first registration wins, so a second rule for the same key is dropped.
            PermissionStrategy checker = customRules.get(permission);
            if (checker != null) {
                return;
            }
            customRules.put(permission, rule);
        }
    }

    /**
     * 判断权限是否已授权
     */
    public static boolean checkPermissions(Context context, String... requestedPermissions) {
        // An empty argument list is treated as a caller error, unlike a null element, which the
        // loop below skips.
        if (requestedPermissions == null || requestedPermissions.length == 0) {
            throw new IllegalArgumentException("requested permission is null");
        }
        // Every listed permission must pass. The first failing verify returns false and later
        // permissions are not checked, and a list holding only nulls counts as granted.
        for (String per : requestedPermissions) {
            if (per == null) {
                continue;
            }
            PermissionStrategy rule = getRule(per);
            if (rule == null) {
                // A key with neither a custom nor a default rule is treated as a programming error
                // rather than as a denied permission.
                throw new IllegalStateException("no rule for " + per);
            } else if (!rule.verify(context, per)) {
                return false;
            }
        }
        return true;
    }


}
