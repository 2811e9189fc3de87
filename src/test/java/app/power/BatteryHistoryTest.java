package app.power;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.BatteryManager;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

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
        MonitorStart.logScreen(app, true);
        Thread.sleep(300);
        MonitorStart.logScreen(app, false);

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

    /** A charge that runs past midnight stays out of the daily report; screen-on over two midnights gives the day between its full length. */
    @Test
    public void dailyGroupsKeepChargesWithinTheirDayAndCountWholeScreenOnDays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MonitorStart.await(app);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2020, Calendar.JUNE, 10);
        long dayA = day.getTimeInMillis();
        day.add(Calendar.DATE, 1);
        long dayB = day.getTimeInMillis();
        day.add(Calendar.DATE, 1);
        long dayC = day.getTimeInMillis();
        long hour = 3_600_000L;
        MonitorStart.logAt(app, dayA + 22 * hour, 50, true);
        MonitorStart.logAt(app, dayA + 23 * hour, 51, true);
        MonitorStart.logAt(app, dayB + hour, 52, true);
        MonitorStart.logAt(app, dayB + 2 * hour, 52, false);
        MonitorStart.logAt(app, dayB + 10 * hour, 52, true);
        MonitorStart.logAt(app, dayB + 11 * hour, 54, true);
        MonitorStart.logAt(app, dayB + 12 * hour, 54, false);
        MonitorStart.screenAt(app, dayA + 23 * hour, true);
        MonitorStart.screenAt(app, dayC + hour, false);

        Object[] screen = new Object[1];
        PowerMonitor.Companion.screenTimes(dayA, dayC + 2 * hour, callback(screen));
        Object[] report = new Object[1];
        PowerMonitor.Companion.dischargeReport(dayA, dayC + 2 * hour, callback(report));
        for (int i = 0; i < 100 && (screen[0] == null || report[0] == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        Map<?, ?> byDay = (Map<?, ?>) screen[0];
        assertEquals(hour - 1, byDay.get(dayA));
        assertEquals(24 * hour, byDay.get(dayB));
        assertEquals(hour, byDay.get(dayC));
        int kinds = 0;
        for (Object reading : (List<?>) report[0]) {
            BatteryReading daily = (BatteryReading) reading;
            if (daily.timeMillis == dayA) kinds += 10 + daily.getKind();
            if (daily.timeMillis == dayB) kinds += 100 * daily.getKind();
        }
        // Day A has no charge of its own, day B the one inside it.
        assertEquals(110, kinds);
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
