package app.power;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.battery.BatteryState;
import app.power.callback.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class BatteryHistoryTest {

    @Test
    public void chargeAndDischargeSessionsScreenTimeAndDailyReportComeFromTheLoggedBroadcasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MonitorStart.await(app);
        long start = System.currentTimeMillis();
        MonitorStart.logBattery(app, 50, true);
        MonitorStart.logBattery(app, 51, true);
        MonitorStart.logBattery(app, 52, true);
        MonitorStart.logBattery(app, 52, false);
        MonitorStart.logBattery(app, 51, false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();

        Object[] charges = new Object[1];
        PowerMonitor.Companion.chargeRecords(start, Long.MAX_VALUE, callback(charges));
        Object[] screen = new Object[1];
        PowerMonitor.Companion.screenOnTime(start, Long.MAX_VALUE, callback(screen));
        Object[] report = new Object[1];
        PowerMonitor.Companion.dischargeReport(start, Long.MAX_VALUE, callback(report));
        for (int i = 0; i < 100 && (charges[0] == null || screen[0] == null || report[0] == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        PowerStats charge = (PowerStats) ((List<?>) charges[0]).get(0);
        assertEquals(50, charge.getStartCount());
        assertEquals(52, charge.stopCount);
        long onMillis = (Long) screen[0];
        assertEquals(true, onMillis > 0 && onMillis < 5000);
        BatteryReading today = (BatteryReading) ((List<?>) report[0]).get(0);
        assertEquals(1, today.getKind());
        // Each level point is 1 % of the design capacity (the power profile's, 1000 mAh here).
        long capacity = (long) BatteryState.INSTANCE.getCapacity();
        assertEquals(2 * capacity / 100, today.getValue());
        assertEquals(capacity / 100, today.getExtra());
    }

    private static <T> ResultCallback<T> callback(Object[] into) {
        return new ResultCallback<T>() {
            @Override
            public void onResult(T result) {
                into[0] = result;
            }

            @Override
            public void onError(int code, String message) {
                into[0] = code;
            }
        };
    }
}
