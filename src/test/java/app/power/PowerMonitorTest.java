package app.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.battery.BatteryStateReceiver;
import app.battery.Prefs;

@RunWith(RobolectricTestRunner.class)
public class PowerMonitorTest {

    @Test
    public void batteryBroadcastReachesListenersAndChargerConnectsAreCounted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // init reads the power profile and the sticky battery state on a thread of its own:
        // wait for it, so that it can't overwrite the state this test broadcasts.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        PowerMonitor.Companion.init(app, new Listeners.Options(null));
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(5000);
            }
        }
        List<LeveledDir> snapshots = new ArrayList<>();
        BatteryCallback listener = snapshots::add;
        PowerMonitor.Companion.addListener(listener);
        try {
            BatteryStateReceiver receiver = new BatteryStateReceiver(new PowerMonitor());
            Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
            battery.putExtra(BatteryManager.EXTRA_LEVEL, 160);
            battery.putExtra(BatteryManager.EXTRA_SCALE, 200);
            battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
            battery.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
            receiver.onReceive(app, battery);

            assertFalse(snapshots.isEmpty());
            LeveledDir last = snapshots.get(snapshots.size() - 1);
            assertEquals(80, last.getLevel());
            assertEquals(BatteryStatus.BATTERY_STATUS_CHARGING, last.getStatus());

            int connects = Prefs.factory.getPowerCount();
            receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
            receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
            assertEquals(connects + 2, Prefs.factory.getPowerCount());
        } finally {
            PowerMonitor.Companion.removeListener(listener);
        }
    }
}
