package app.power;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import app.battery.BatteryStateReceiver;
import app.battery.EventRecord;
import app.battery.notify.AppPrivacyHandler;
import app.sdk.core.monitoring.startup.AccountRepository;

/**
 * The app's start (the battery module's onCreate) starts the monitor once per process. Robolectric
 * keeps static state across tests but gives each test a new Application: for a later test the
 * once-only flags are cleared and the module's onCreate runs again for this Application. Then it
 * waits for the monitor's setup thread to register the receivers.
 */
public final class MonitorStart {

    public static void await(Application app) throws Exception {
        if (PowerMonitor.Companion.context() != app) {
            AccountRepository.INSTANCE.initialized.set(false);
            Field state = PowerMonitor.class.getDeclaredField("initState");
            state.setAccessible(true);
            ((AtomicInteger) state.get(null)).set(-1);
            new AppPrivacyHandler().onCreate(app, true, false);
        }
        for (int i = 0; i < 50 && !registered(app); i++) {
            Thread.sleep(100);
        }
    }

    /** Sends a battery broadcast and waits for the monitor to log it. */
    public static void logBattery(Application app, int level, boolean charging) throws InterruptedException {
        EventRecord db = EventRecord.factory.get(app);
        int rows = db.batteryDao().queryRange(0, Long.MAX_VALUE).size();
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_STATUS, charging
                ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
        app.sendStickyBroadcast(intent);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 50 && db.batteryDao().queryRange(0, Long.MAX_VALUE).size() == rows; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(5);
    }

    /** Sends a screen broadcast and waits for its log coroutine to write the screen row (sr), which it stamps when it runs. */
    public static void logScreen(Application app, boolean on) throws InterruptedException {
        SQLiteDatabase db = EventRecord.factory.get(app).getWritableDatabase();
        long rows = DatabaseUtils.queryNumEntries(db, "sr");
        app.sendBroadcast(new Intent(on ? Intent.ACTION_SCREEN_ON : Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 100 && DatabaseUtils.queryNumEntries(db, "sr") == rows; i++) {
            Thread.sleep(20);
        }
    }

    /** Writes a battery row (br) at a given time, the way the monitor's log writer does at the present time. */
    public static void logAt(Application app, long time, int level, boolean charging) {
        ContentValues values = new ContentValues();
        values.put("ts", time);
        values.put("ll", level);
        values.put("cg", charging ? 1 : 0);
        EventRecord.factory.get(app).getWritableDatabase().insert("br", null, values);
    }

    /** Writes a screen row (sr) at a given time. */
    public static void screenAt(Application app, long time, boolean on) {
        ContentValues values = new ContentValues();
        values.put("ts", time);
        values.put("iso", on ? 1 : 0);
        EventRecord.factory.get(app).getWritableDatabase().insert("sr", null, values);
    }

    /** Drops the listeners a test's notification added to the monitor's static list. */
    public static void dropListeners() throws Exception {
        Field listeners = PowerMonitor.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((java.util.List<?>) listeners.get(null)).clear();
    }

    public static int listenerCount() throws Exception {
        Field listeners = PowerMonitor.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        return ((java.util.List<?>) listeners.get(null)).size();
    }

    private static boolean registered(Application app) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            if (receiver instanceof BatteryStateReceiver) {
                return true;
            }
        }
        return false;
    }
}
