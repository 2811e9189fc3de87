package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.quavetia.qksjercts.R;

import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.power.PowerMonitor;
import app.power.MonitorStart;

@RunWith(RobolectricTestRunner.class)
public class SaveBatteryActivity2Test {

    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    @Test
    public void oneTapSavingDimsTheScreenAndTheSuggestionsOpenSettingsScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MonitorStart.await(app);
        KeptAgreement.keep(app);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 60);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        app.sendStickyBroadcast(battery);
        ShadowLooper.idleMainLooper();
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);

        SaveBatteryActivity2 activity = Robolectric.buildActivity(SaveBatteryActivity2.class).setup().get();
        // Dimming from 200 to the minimum adds time.
        assertTrue(PowerMonitor.Companion.powerSaverUsage() > 0);

        // Without WRITE_SETTINGS the button asks for it and changes nothing.
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        activity.findViewById(R.id.save_battery_apply).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        activity.findViewById(R.id.save_battery_apply).performClick();
        assertEquals(10, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        // Once saved the task screen opens (the latest start comes first).
        assertEquals(PowerSaveTaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Wi-Fi can't be switched by the app at this target: its panel opens.
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, shadowOf(activity).getNextStartedActivity().getAction());

        LinearLayout tips = activity.findViewById(R.id.save_battery_tips);
        assertTrue(tips.getChildCount() >= 4);
        for (int i = 0; i < tips.getChildCount(); i++) {
            tips.getChildAt(i).performClick();
        }
        boolean nfc = false;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            nfc |= "android.settings.NFC_SETTINGS".equals(next.getAction());
        }
        assertTrue(nfc);
    }
}
