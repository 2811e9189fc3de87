package app.battery;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.power.Listeners;
import app.power.PowerMonitor;
import app.power.history.BatteryLog;
import app.power.history.ScreenEvent;

@RunWith(RobolectricTestRunner.class)
public class EventLogTest {

    @Test
    public void batteryAndScreenBroadcastsAreLoggedToTheEventDatabase() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PowerMonitor.Companion.init(app, new Listeners.Options(null));
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 63);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        app.sendStickyBroadcast(battery);
        long start = System.currentTimeMillis();

        new BatteryStateReceiver(new PowerMonitor()).onReceive(app, battery);
        new CacheRecord().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));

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
