package app.battery.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.attribution.lifecycle.ServiceRegistry;
import app.battery.BatteryStateReceiver;
import app.bridge.services.ContextInitializer;
import app.power.Listeners;
import app.power.PowerMonitor;
import com.quavetia.qksjercts.R;

@RunWith(RobolectricTestRunner.class)
public class BatteryNotificationTest {

    @Test
    public void registeredInitializerPostsOngoingNotificationWithBatteryLevel() {
        Application app = RuntimeEnvironment.getApplication();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 45);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 312);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        app.sendStickyBroadcast(battery);
        PowerMonitor.Companion.init(app, new Listeners.Options(null));

        new AppPrivacyHandler().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        ContextInitializer initializer = ContextInitializer.LOOKUP.get();
        assertSame(StartupInitializer.INSTANCE, initializer);
        initializer.configure(app);
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        View views = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("45%", ((TextView) views.findViewById(R.id.level)).getText().toString());
        assertEquals("31°C", ((TextView) views.findViewById(R.id.temp)).getText().toString());

        // A level change refreshes the posted notification.
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 44);
        new BatteryStateReceiver(new PowerMonitor()).onReceive(app, battery);
        views = shadowOf(manager).getNotification(0).contentView.apply(app, new FrameLayout(app));
        assertEquals("44%", ((TextView) views.findViewById(R.id.level)).getText().toString());
    }
}
