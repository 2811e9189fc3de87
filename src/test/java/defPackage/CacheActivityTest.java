package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.bridge.services.Launcher2;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.power.MonitorStart;

@RunWith(RobolectricTestRunner.class)
public class CacheActivityTest {

    @After
    public void tearDown() throws Exception {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        MonitorStart.dropListeners();
    }

    @Test
    public void theRegisteredLauncherOpensTheChargeHistoryWithTheBatteryHeader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MonitorStart.await(app);
        KeptAgreement.keep(app);
        MonitorStart.logBattery(app, 62, true);
        MonitorStart.logBattery(app, 63, true);
        MonitorStart.logBattery(app, 63, false);

        Activity banner = Robolectric.buildActivity(Activity.class).create().get();
        Launcher2.INSTANCE.getLauncher().launch(banner, "", "");
        Intent opened = shadowOf(banner).getNextStartedActivity();
        assertEquals(CacheActivity.class.getName(), opened.getComponent().getClassName());

        // Created only: its first tab's chart reads today's start through a hidden date pattern,
        // which throws in this build when the tab is shown.
        CacheActivity history = Robolectric.buildActivity(CacheActivity.class, opened).create().get();
        // The last charge session (to 63 %) shows once the monitor has loaded it.
        for (int i = 0; i < 50 && history.binding.lastUpdateView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(history.binding.lastUpdateView.getText().toString().contains("63"));
        assertEquals(String.valueOf(history.totalLevel), history.binding.progressText.getText().toString());
    }
}
