package app.battery;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.power.MonitorStart;
import app.power.history.BatteryLog;
import app.power.history.ScreenEvent;

@RunWith(RobolectricTestRunner.class)
public class EventLogTest {

    @Test
    public void batteryAndScreenBroadcastsAreLoggedToTheEventDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MonitorStart.await(app);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 63);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        long start = System.currentTimeMillis();
        app.sendStickyBroadcast(battery);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();

        EventRecord db = EventRecord.factory.get(app);
        boolean batteryLogged = false;
        boolean screenLogged = false;
        // The rows are written on the IO dispatcher.
        for (int i = 0; i < 50 && !(batteryLogged && screenLogged); i++) {
            Thread.sleep(100);
            for (BatteryLog log : db.batteryDao().queryRange(start, Long.MAX_VALUE)) {
                batteryLogged |= log.level == 63;
            }
            for (ScreenEvent event : db.screenDao().queryRange(start, Long.MAX_VALUE)) {
                screenLogged |= event.isScreenOn();
            }
        }
        assertTrue(batteryLogged);
        assertTrue(screenLogged);
    }
}
