package app.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.battery.Prefs;

@RunWith(RobolectricTestRunner.class)
public class PowerMonitorTest {

    @Test
    public void appStartMonitorsBatteryBroadcastsForListenersAndCountsChargerConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start began the monitor (battery module -> monitoring initializer): wait for
        // its setup thread to register the receivers.
        MonitorStart.await(app);
        List<LeveledDir> snapshots = new ArrayList<>();
        BatteryCallback listener = snapshots::add;
        PowerMonitor.Companion.addListener(listener);
        try {
            Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
            battery.putExtra(BatteryManager.EXTRA_LEVEL, 160);
            battery.putExtra(BatteryManager.EXTRA_SCALE, 200);
            battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
            battery.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
            app.sendBroadcast(battery);
            ShadowLooper.idleMainLooper();

            assertFalse(snapshots.isEmpty());
            LeveledDir last = snapshots.get(snapshots.size() - 1);
            assertEquals(80, last.getLevel());
            assertEquals(BatteryStatus.BATTERY_STATUS_CHARGING, last.getStatus());

            int connects = Prefs.factory.getPowerCount();
            app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
            app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
            ShadowLooper.idleMainLooper();
            assertEquals(connects + 2, Prefs.factory.getPowerCount());
        } finally {
            PowerMonitor.Companion.removeListener(listener);
        }
    }
}
