package app.ui.list3;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.power.BatteryHealth;

@RunWith(RobolectricTestRunner.class)
public class BatteryAdapterTest {

    @Test
    public void healthLabelsFollowTheHealthStates() {
        Application app = RuntimeEnvironment.getApplication();
        BatteryAdapter adapter = new BatteryAdapter(app, () -> kotlin.Unit.INSTANCE);
        assertEquals("Dead", adapter.healthLabel(app, BatteryHealth.BATTERY_HEALTH_DEAD));
        assertEquals("Failure", adapter.healthLabel(app, BatteryHealth.BATTERY_HEALTH_OVER_VOLTAGE));
        assertEquals("Failure", adapter.healthLabel(app, BatteryHealth.BATTERY_HEALTH_UNSPECIFIED_FAILURE));
        assertEquals("Cold", adapter.healthLabel(app, BatteryHealth.BATTERY_HEALTH_COLD));
        assertEquals("Unknown", adapter.healthLabel(app, BatteryHealth.BATTERY_HEALTH_UNKNOWN));
    }
}
