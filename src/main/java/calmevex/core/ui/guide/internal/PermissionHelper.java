/*
 * Static entry point that requests runtime permissions through AppInfoProvider and adds a delayed
 * guide step. init must run first with a non-null config: it stores the config and passes the
 * config's cancelable and auto-close flags to AppInfoProvider. Until then, addIgnored,
 * registerChecker and getConfig throw. requestPermissionList wraps the caller's callback. When a
 * prompt is shown for a permission that is not ignored, the wrapper schedules a guide message on
 * LeveledDir's handler, and when the result arrives it releases LeveledDir.
 */
package calmevex.core.ui.guide.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import app.access.permission.handler.AppInfoProvider;
import app.access.permission.handler.ForwardingCallback;
import app.access.permission.handler.PermissionStrategy;
import app.access.permission.handler.guide.item.LeveledDir;
import app.guide.request.GuideRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionHelper {

    /**
     * Shared by every static method here; it stays null until init runs.
     */
    public static AppConfig2 config;

    /**
     * The key the app gives the kit at its start.
     */
    public static String key;

    public static void setKey(String key) {
        PermissionHelper.key = key;
    }

    public static void requestPermissions(Context context, ForwardingCallback callback, String... permissions) {
        // A null or empty request returns without calling back, so the caller's callback never
        // fires.
        if (permissions == null || permissions.length == 0) {
            return;
        }

        List<String> permissionList = new ArrayList<>(permissions.length);
        permissionList.addAll(Arrays.asList(permissions));

        requestPermissionList(context, callback, permissionList);
    }

    public static PermissionStrategy getStrategy(String permission) {
        return AppInfoProvider.getStrategy(permission);
    }

    public static void requestPermissionList(Context context, ForwardingCallback callback, List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return;
        }

        // An ArrayList passed in is used as it is, without a copy; any other List type is copied
        // into a new ArrayList.
        List<String> permissionsList = !(permissions instanceof ArrayList<String> arrayList)
                ? new ArrayList<>(permissions) : arrayList;

        ForwardingCallback wrapperCallback = new ForwardingCallback(callback) {
            @Override
            public final void onResult(boolean allGranted, String... grantedPermissions) {
                // The caller's callback runs first, and LeveledDir is released after it.
                super.onResult(allGranted, grantedPermissions);
                LeveledDir.get().release();
            }

            @Override
            public final void onShow(Activity activity, String permission) {
                super.onShow(activity, permission);

                // Permissions added through addIgnored never get a guide.
                if (LeveledDir.get().guideKeys.contains(permission)) {
                    return;
                }
                // getConfig throws if init has not run, so a prompt shown before init raises an
                // exception here.
                if (PermissionHelper.getConfig().isEnabled()) {
                    LeveledDir guide = LeveledDir.get();
                    // Clearing every pending message first keeps only the guide for the most
                    // recently shown permission; for example, two prompts within the delay leave
                    // just one message queued.
                    guide.handler.removeCallbacksAndMessages(null);
                    Message message = Message.obtain();
                    message.what = 1001;
                    Object holder = new GuideRequest<>(activity, permission);
                    message.obj = holder;
                    // The delay comes from the config's getDuration, in milliseconds as
                    // sendMessageDelayed expects.
                    guide.handler.sendMessageDelayed(message, PermissionHelper.getConfig().getDuration());
                }
            }
        };

        AppInfoProvider.requestPermissions(context, wrapperCallback, permissionsList);
    }

    public static void init(AppConfig2 config) {
        if (config == null) {
            throw new IllegalArgumentException("config 参数异常");
        }
        PermissionHelper.config = config;

        // The flags are copied into AppInfoProvider once, so later changes to the config object do
        // not reach it unless init runs again.
        AppInfoProvider.setCancelable(config.isCancelable());
        AppInfoProvider.setAutoClose(config.isAutoClose());
    }

    public static void checkInit() {
        if (config == null) {
            throw new RuntimeException("请先调用init初始化");
        }
    }

    public static void addIgnored(String... permissions) {
        checkInit();
        // Ignoring a permission only stops its guide message; the permission request still goes
        // ahead.
        LeveledDir.get().guideKeys.addAll(Arrays.asList(permissions));
    }

    public static void registerChecker(String permission, PermissionStrategy checker) {
        checkInit();
        AppInfoProvider.registerStrategy(permission, checker);
    }

    /**
     * Unlike addIgnored and registerChecker, this does not require init.
     */
    public static boolean isGranted(Context context, String... permissions) {
        return AppInfoProvider.checkPermissions(context, permissions);
    }

    // The junk-scan screens call requestPermissions and isGranted under these names.
    public static void request(Context context, ForwardingCallback callback, String... permissions) {
        requestPermissions(context, callback, permissions);
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    public static AppConfig2 getConfig() {
        checkInit();
        return config;
    }
}
