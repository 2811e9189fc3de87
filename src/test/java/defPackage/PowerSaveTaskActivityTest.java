package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import com.quavetia.qksjercts.R;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.FeatureFlags;
import app.bridge.services.Navigator;
import app.core.shared.ui.AccountRepository;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.power.MonitorStart;
import app.resources2.ServiceRegistrant;
import app.ui.binding7.ImageRowBinding;

@RunWith(RobolectricTestRunner.class)
public class PowerSaveTaskActivityTest {

    // The agreement flag and the registry are static: later tests start from a fresh app.
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ServiceRegistry.INSTANCE.getServices().remove(Navigator.class);
        ServiceRegistry.INSTANCE.getServices().remove(FeatureFlags.class);
    }

    @Test
    public void oneTapSavingOpensTheTaskScreenWhichRunsTheAppsThenTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MonitorStart.await(app);
        KeptAgreement.keep(app);
        new AccountRepository().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        ServiceRegistrant.INSTANCE.register(ServiceRegistry.INSTANCE);
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        String[] names = {"com.example.small", "com.example.big"};
        for (int i = 0; i < 2; i++) {
            shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder()
                    .setPackageName(names[i]).setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now - 60_000L)
                    .setTotalTimeInForeground(60_000L * (i + 1)).build());
        }
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);

        SaveBatteryActivity2 saving = Robolectric.buildActivity(SaveBatteryActivity2.class).setup().get();
        saving.findViewById(R.id.save_battery_apply).performClick();
        Intent next = shadowOf(saving).getNextStartedActivity();
        assertEquals(PowerSaveTaskActivity.class.getName(), next.getComponent().getClassName());

        // The animation's asset name is a hidden string: in this build its load fails and Lottie
        // throws, on the main looper, whenever its loader thread gets to it.
        IllegalStateException failed = null;
        ActivityController<PowerSaveTaskActivity> controller = Robolectric.buildActivity(PowerSaveTaskActivity.class, next);
        try {
            controller.setup();
        } catch (IllegalStateException e) {
            failed = e;
        }
        PowerSaveTaskActivity screen = controller.get();
        PagerView pager = screen.requireBinding().recyclerView;
        for (int i = 0; i < 500 && pager.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            try {
                ShadowLooper.idleMainLooper();
            } catch (IllegalStateException e) {
                failed = e;
            }
        }
        assertTrue(failed == null || failed.getMessage().equals("Unable to parse composition"));
        assertEquals(2, pager.getAdapter().getItemCount());
        pager.measure(0, 0);
        pager.layout(0, 0, 1000, 300);
        assertEquals("com.example.big", ImageRowBinding.bind(pager.getChildAt(0)).textView.getText().toString());

        // The pages move on to the last app; once settled the task hands on to the result screen.
        pager.smoothScrollToPosition(1);
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            try {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            } catch (IllegalStateException e) {
                failed = e;
            }
        }
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainMenuActivity2.class.getName(), result.getComponent().getClassName());
    }
}
