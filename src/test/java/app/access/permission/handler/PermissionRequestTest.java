package app.access.permission.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import com.tbu.lib.permission.PermissionCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.flag.FlagStore;
import app.flag.KeptAgreement;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    public static final String USAGE = "android:get_usage_stats";

    public final List<String> events = new ArrayList<>();
    public Application application;
    public Activity screen;

    // Screens other than the splash stay open only once agreed; the flag is static state.
    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(application);
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(application);
        ShadowSettings.setCanDrawOverlays(false);
    }

    public AccountRepository recorder() {
        return new AccountRepository() {
            @Override
            public void check(String permission, boolean result) {
                events.add("check " + permission + " " + result);
            }

            @Override
            public void onShow(Activity activity, String permission) {
                events.add("show " + permission);
            }

            @Override
            public void onResult(boolean result, String... permissions) {
                events.add("result " + result + " " + Arrays.toString(permissions));
            }
        };
    }

    public ActivityController<PermissionCheckActivity> checkScreen() {
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionCheckActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionCheckActivity.class, started).setup();
    }

    public void setUsageMode(int mode) {
        AppOpsManager appOps = (AppOpsManager) application.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), application.getPackageName(), mode);
    }

    @Test
    public void runtimePermissionIsAskedAndTheGrantReported() {
        AppInfoProvider.requestPermissions(screen, recorder(), Arrays.asList(Manifest.permission.CAMERA));
        PermissionCheckActivity check = checkScreen().get();
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(check).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        check.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(Arrays.asList("check " + Manifest.permission.CAMERA + " true",
                "result true [" + Manifest.permission.CAMERA + "]"), events);
        assertTrue(check.isFinishing());
    }

    @Test
    public void usageAccessOpensItsSettingsPageAndReportsOnReturn() {
        setUsageMode(AppOpsManager.MODE_IGNORED);
        assertFalse(AppInfoProvider.checkPermissions(application, USAGE));
        AppInfoProvider.requestPermissions(screen, recorder(), Arrays.asList(USAGE));
        ActivityController<PermissionCheckActivity> check = checkScreen();

        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(check.get()).getNextStartedActivity().getAction());
        assertEquals(Arrays.asList("show " + USAGE), events);

        setUsageMode(AppOpsManager.MODE_ALLOWED);
        check.pause().stop().restart().start().resume();
        assertEquals(Arrays.asList("show " + USAGE, "check " + USAGE + " true", "result true [" + USAGE + "]"), events);
    }

    @Test
    public void grantedPermissionsOpenNoScreen() {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        AppInfoProvider.requestPermissions(screen, recorder(), Arrays.asList(Manifest.permission.CAMERA));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals(Arrays.asList("check " + Manifest.permission.CAMERA + " true", "result false []"), events);
    }

    @Test
    public void batteryOptimisationAsksForTheAppThenFallsBackToTheList() {
        PowerManager power = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
        assertFalse(AppInfoProvider.checkPermissions(application, AppInfoProvider.IGNORE_BATTERY_OPTIMIZATIONS));
        SettingsHost host = Robolectric.buildActivity(SettingsHost.class).setup().get();
        host.missing.add(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);

        BatteryOptimizationStrategy strategy = (BatteryOptimizationStrategy) AppInfoProvider.getStrategy(AppInfoProvider.IGNORE_BATTERY_OPTIMIZATIONS);
        assertTrue(strategy.checkPermission(host));
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        assertEquals(JumpTarget.TO_WINDOW_MANAGER, strategy.getJumpTarget());

        shadowOf(power).setIgnoringBatteryOptimizations(application.getPackageName(), true);
        assertTrue(AppInfoProvider.checkPermissions(application, AppInfoProvider.IGNORE_BATTERY_OPTIMIZATIONS));
    }

    // Storage held through all-files access counts as granted; the overlay and notification pages
    // open one after the other, each reported as the user comes back.
    @Test
    public void specialPermissionsOpenTheirPagesInTurn() {
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String overlay = AppInfoProvider.SYSTEM_ALERT_WINDOW;
        String notification = "notification_display";
        ShadowEnvironment.addExternalDir("sdcard");
        int uid = application.getApplicationInfo().uid;
        shadowOf(application.getPackageManager()).setPackagesForUid(uid, application.getPackageName());
        AppOpsManager appOps = (AppOpsManager) application.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, application.getPackageName(), AppOpsManager.MODE_ALLOWED);
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);

        AppInfoProvider.requestPermissions(screen, recorder(), Arrays.asList(storage, overlay, notification));
        ActivityController<PermissionCheckActivity> check = checkScreen();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(check.get()).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        check.pause().stop().restart().start().resume();
        Intent page = shadowOf(check.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, page.getAction());
        assertEquals(application.getPackageName(), page.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        shadowOf(notifications).setNotificationsEnabled(true);
        check.pause().stop().restart().start().resume();
        assertEquals(Arrays.asList("check " + storage + " true", "show " + overlay, "check " + overlay + " true",
                "show " + notification, "check " + notification + " true",
                "result true [" + overlay + ", " + notification + "]"), events);
    }
}
