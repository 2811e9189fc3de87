package app.access.permission.handler.guide.item;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.tbu.lib.permission.ui.internal.view.GuideView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.access.permission.handler.AppInfoProvider;
import app.access.permission.handler.DebugLog;
import app.access.permission.handler.PermissionConfig;
import app.access.permission.handler.PermissionStrategy;
import permission.guide.item.ResourceIds;
import permission.guide.item.RomCompat;
import app.access.permission.handler.SharedPrefsHelper;
import app.access.permission.handler.guide.AccountRepository;
import app.access.permission.handler.guide.LayoutIds;
import app.core.AppEnv;
import app.guide.request.GuideRequest;
import calmevex.core.ui.guide.internal.BaseTaskChecker;
import calmevex.core.ui.guide.internal.PermissionHelper;

/**
 * Singleton that picks the guide item for a permission key and shows it in a system window,
 * falling back to launching the page through a PendingIntent.
 */
public final class LeveledDir {
    public GuideWindow guide;
    public boolean active;
    public final List<AccountRepository> items = new ArrayList<>();
    public Set<String> guideKeys = new HashSet<>();
    public GuideCloseReceiver closeReceiver;
    /**
     * Handler() binds to the Looper of the thread that creates the singleton, so the first get()
     * should happen on that thread.
     */
    public Handler handler = new GuideHandler(this);
    /**
     * 3 days = 259,200,000 ms. This is the window in which repeated fallbacks skip the direct page
     * launch.
     */
    public static final long SHOW_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(3);

    public static long getInterval() {
        return SHOW_INTERVAL_MILLIS;
    }


    /**
     * Built-in guide items, searched after the runtime items list. Keys must stay distinct,
     * because findItem takes the first match.
     */
    public final AccountRepository[] defaultItems = {
            new PhoneStateItem(Manifest.permission.READ_PHONE_STATE),
            new StorageItem(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            new StorageItem(Manifest.permission.READ_EXTERNAL_STORAGE),
            new LocationItem(Manifest.permission.ACCESS_FINE_LOCATION),
            new LocationItem(Manifest.permission.ACCESS_COARSE_LOCATION),
            new CalendarItem(Manifest.permission.READ_CALENDAR),
            new CalendarItem(Manifest.permission.WRITE_CALENDAR),
            new CameraItem(Manifest.permission.CAMERA),
            new ContactsItem(Manifest.permission.READ_CONTACTS),
            new ContactsItem(Manifest.permission.WRITE_CONTACTS),
            new AudioItem(Manifest.permission.RECORD_AUDIO),
            new CallPhoneItem(Manifest.permission.CALL_PHONE),
            new CallLogItem(Manifest.permission.READ_CALL_LOG),
            new CallLogItem(Manifest.permission.WRITE_CALL_LOG),
            new SmsItem(Manifest.permission.SEND_SMS),
            new SmsItem(Manifest.permission.RECEIVE_SMS),
            new SmsItem(Manifest.permission.READ_SMS),
            new ManagerItem(AppInfoProvider.MANAGER_KEY),
            new SettingsInfoItem(AppInfoProvider.SYSTEM_ALERT_WINDOW),
            new NotificationListenerItem("enabled_notification_listeners"),
            new NotificationDisplayItem("notification_display"),
            new WriteSettingsItem("android.permission.WRITE_SETTINGS"),
            new UsageStatsItem("android:get_usage_stats"),
            new OverlayItem(),
            new AccessibilityItem("accessibility_service"),
            new PrivateFileItem("permission_private_file")
    };

    /**
     * Holder idiom: INSTANCE is created on the first get(), and the JVM's class initialization
     * makes that happen once.
     */
    public static final class PermissionGuideHolder {
        public static final LeveledDir INSTANCE = new LeveledDir();

        public static LeveledDir getInstance() {
            return INSTANCE;
        }
    }

    public static LeveledDir get() {
        return PermissionGuideHolder.getInstance();
    }

    public LeveledDir() {

    }

    public static final class GuideHandler extends Handler {
        public final LeveledDir owner;

        public GuideHandler(LeveledDir owner) {
            this.owner = owner;
        }

        /**
         * Message flow: 1001 asks for a guide, 1002 checks 500 ms later whether it showed, and
         * 1003 checks the PendingIntent fallback 500 ms after that.
         */
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any pending 1002/1003 from an earlier request, so only the newest request's
            // follow-ups run.
            removeCallbacksAndMessages(null);

            // 1003 is sent without a request object and needs neither context nor key. It is
            // reached 500 ms after startGuide; active still false means the PendingIntent did not
            // bring the guide up either.
            if (msg.what == 1003) {
                if (!isActive(owner)) {
                    DebugLog.logEvent("pending_intent_reopen_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                }
                return;
            }

            Context context;
            String key;

            // msg.obj must be a GuideRequest. A null or foreign obj throws here and the message is
            // ignored.
            try {
                context = (Context) ((GuideRequest) msg.obj).context;
                key = (String) ((GuideRequest) msg.obj).key;
            } catch (Exception e) {
                return;
            }

            if (context == null || TextUtils.isEmpty(key)) {
                return;
            }

            long lastShowTime = SharedPrefsHelper.getLong3(context, "last_pending_start", 0L);

            int showingNumber = SharedPrefsHelper.getInt(context, "guide_start_number", 0);

            // With the settings-info permission granted on Lollipop+ and outside RomA/RomB, the
            // overlay is shown directly and no page is launched.
            if (msg.what == 1001) {
                // 满足条件时直接在悬浮窗中显示引导
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && AppInfoProvider.checkPermissions(context, AppInfoProvider.SYSTEM_ALERT_WINDOW) && !RomCompat.isRomA() && !RomCompat.isRomB()) {
                    if ("enabled_notification_listeners".equals(key)) {
                        DebugLog.log("show_permission_guide");
                    }
                    show(owner, key);
                    return;
                }

                PermissionStrategy item = AppInfoProvider.getStrategy(key);

                // An item that reports itself unavailable is logged with device details and the
                // request stops.
                if (item != null && !item.isAvailable()) {
                    DebugLog.logEvent("guide_page_start_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE, key);
                    return;
                }

                // 已启动3次且未超过间隔时，直接通过PendingIntent启动
                if (showingNumber >= 3 && System.currentTimeMillis() - lastShowTime <= getInterval()) {
                    startGuide(context, key);
                    return;
                }

                // Checked 500 ms after the launch below. If the window is still not active by
                // then, the 1002 branch falls back to the PendingIntent.
                Message newMsg = Message.obtain();

                newMsg.what = 1002;
                newMsg.obj = msg.obj;

                sendMessageDelayed(newMsg, 500);

                BaseTaskChecker.start(PermissionHelper.getConfig().activityFor(key), context, key);

            } else if (msg.what == 1002) {
                if (!isActive(owner)) {
                    startGuide(context, key);

                    // Counter stops at 3, which is the threshold tested in the 1001 branch.
                    if (showingNumber < 3) {
                        SharedPrefsHelper.putInt2(context, "guide_start_number", showingNumber + 1);
                    }

                    // The stamp only moves once the old one has expired, so the 3-day window runs
                    // from the first fallback in a period. Its default of 0 makes the first
                    // fallback always write it.
                    if (System.currentTimeMillis() - lastShowTime > getInterval()) {
                        SharedPrefsHelper.putLong(context, "last_pending_start", System.currentTimeMillis());
                    }
                }
            }
        }

        /**
         * Hands a PendingIntent for the page to PermissionConfig instead of starting it here, then
         * schedules the 1003 check.
         */
        public final void startGuide(Context context, String key) {
            Intent in = BaseTaskChecker.buildIntent(PermissionHelper.getConfig().activityFor(key), context, key);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.setAction("inner_action");
            // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent slot,
            // replacing its extras on each call.
            PendingIntent pi = PendingIntent.getActivity(context, 10102, in, PendingIntent.FLAG_UPDATE_CURRENT);
            PermissionConfig.setPendingIntent(context, pi);
            sendEmptyMessageDelayed(1003, 500);
        }
    }

    public static boolean isActive(LeveledDir owner) {
        return owner.active;
    }

    /**
     * Attaches or refreshes the guide window for key. WindowManager failures are logged and
     * swallowed.
     */
    public static void show(LeveledDir owner, String key) {
        AccountRepository item0 = PermissionGuideHolder.getInstance().findItem(key);

        if (item0 == null) {
            DebugLog.log("guide_rule_empty", key);
            return;
        }

        if (owner.guide == null) {
            owner.guide = new GuideWindow();
        }

        // Receiver is registered once and kept until release(), which nulls it so the next show
        // registers it again.
        if (owner.closeReceiver == null) {
            owner.closeReceiver = new GuideCloseReceiver();
            IntentFilter filter = new IntentFilter("check_permission_close");
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            AppEnv.getContext2().registerReceiver(owner.closeReceiver, filter);
        }

        GuideWindow window = owner.guide;
        // Rule is looked up again after the window and receiver exist, and a null result stops
        // before any view work.
        window.rule = PermissionGuideHolder.getInstance().findItem(key);
        if (window.rule == null) {
            DebugLog.log("guide_rule_empty", key);
            return;
        }

        View view = window.rootView;
        if (view == null) {
            window.rootView = LayoutInflater.from(AppEnv.getContext2()).inflate(LayoutIds.guideWindow, null);
            window.guideView = (GuideView) window.rootView.findViewById(ResourceIds.guideViewId);
            window.rootView.findViewById(ResourceIds.closeId).setOnClickListener(window);
            window.rootView.getViewTreeObserver().addOnGlobalLayoutListener(window);
        } else {
            // 复用已有窗口时先重置引导视图
            ((GuideView) view.findViewById(ResourceIds.guideViewId)).reset();
            // Already attached: width and height are forced back to MATCH_PARENT/WRAP_CONTENT, and
            // only changed params trigger updateViewLayout.
            if (window.rootView.getParent() != null) {
                Message message = Message.obtain();
                message.what = 1001;
                message.obj = window.guideView;
                WindowManager.LayoutParams params = window.rootParams;
                if (params.width != WindowManager.LayoutParams.MATCH_PARENT || params.height != WindowManager.LayoutParams.WRAP_CONTENT) {
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    try {
                        window.windowManager.updateViewLayout(window.rootView, params);
                    } catch (Exception e) {
                        DebugLog.log("guide_window_error", "update-initAddView");
                    }
                }
                window.handler.sendMessage(message);
            }
        }

        ((GuideView) window.rootView.findViewById(ResourceIds.guideViewId)).setRule(window.rule);

        // addView only when detached, since adding an attached view again throws.
        if (window.rootView.getParent() == null) {
            try {
                window.windowManager.addView(window.rootView, window.rootParams);
            } catch (Exception e) {
                DebugLog.log("guide_window_error", "add-initAddView");
            }
        }

        View maskView = window.panelView;
        // While the mask is attached it is shrunk to 0×0 and the guide view is made transparent.
        if (maskView != null && maskView.getParent() != null) {
            WindowManager.LayoutParams maskParams = window.panelParams;
            maskParams.width = 0;
            maskParams.height = 0;
            window.guideView.setAlpha(0.0F);
            try {
                window.windowManager.updateViewLayout(window.panelView, window.panelParams);
            } catch (Exception e) {
                DebugLog.log("guide_window_error", "update-initAddView");
            }
        }
    }

    /**
     * Clears pending handler messages first so no 1002/1003 can fire after teardown.
     */
    public final void release() {
        handler.removeCallbacksAndMessages(null);

        if (closeReceiver != null) {
            AppEnv.getContext2().unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }

        if (guide != null) {
            guide.destroy();
            guide = null;
        }

        // 向全局广播，通知关闭权限引导
        Intent in = new Intent("close_permission_guide");
        AppEnv.getContext2().sendBroadcast(in);
    }

    /**
     * Runtime items win over defaults and the first key match is returned. A null key matches
     * nothing and returns null.
     */
    public final AccountRepository findItem(String key) {
        AccountRepository item = null;

        synchronized (items) {
            for (AccountRepository item0 : items) {
                if (item0.getKey().equals(key)) {
                    item = item0;
                    break;
                }
            }
        }

        if (item == null) {
            for (AccountRepository defaultItem : defaultItems) {
                if (defaultItem.getKey().equals(key)) {
                    item = defaultItem;
                    break;
                }
            }
        }

        return item;
    }
}
