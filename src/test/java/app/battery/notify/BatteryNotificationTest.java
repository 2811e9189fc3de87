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
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.ContextInitializer;
import app.cache.store2.CacheManager;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.power.MonitorStart;
import com.quavetia.qksjercts.R;

@RunWith(RobolectricTestRunner.class)
public class BatteryNotificationTest {

    @After
    public void tearDown() throws Exception {
        CacheManager.setEventCallback(null);
        MonitorStart.dropListeners();
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    @Test
    public void registeredInitializerPostsOngoingNotificationWithBatteryLevel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 57);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 312);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        MonitorStart.await(app);
        app.sendStickyBroadcast(battery);
        ShadowLooper.idleMainLooper();

        new AppPrivacyHandler().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        ContextInitializer initializer = ContextInitializer.LOOKUP.get();
        assertSame(StartupInitializer.INSTANCE, initializer);
        int listeners = MonitorStart.listenerCount();
        initializer.configure(app);
        ShadowLooper.idleMainLooper();
        // One monitor listener per shown notification, however often it refreshes.
        assertEquals(listeners + 1, MonitorStart.listenerCount());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        View views = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("57%", ((TextView) views.findViewById(R.id.level)).getText().toString());
        assertEquals("31°C", ((TextView) views.findViewById(R.id.temp)).getText().toString());

        // A level change refreshes the posted notification.
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 44);
        app.sendStickyBroadcast(battery);
        ShadowLooper.idleMainLooper();
        views = shadowOf(manager).getNotification(0).contentView.apply(app, new FrameLayout(app));
        assertEquals("44%", ((TextView) views.findViewById(R.id.level)).getText().toString());
        assertEquals(listeners + 1, MonitorStart.listenerCount());
    }

    @Test
    public void chargingModeOffersChargeOptimisingAndItsButtonOpensAScreenWithTheChargeFlag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MonitorStart.await(app);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 30);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        app.sendStickyBroadcast(battery);
        ShadowLooper.idleMainLooper();

        List<Bundle> clicks = new ArrayList<>();
        CacheManager.setEventCallback((event, code, extras) -> {
            if ("FunctionEntranceClick".equals(extras.getString("event"))) clicks.add(extras);
        });
        new BatteryNotificationHelper(app).show();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        View views = shadowOf(manager).getNotification(0).contentView.apply(app, new FrameLayout(app));
        assertEquals("预计充满时长", ((TextView) views.findViewById(R.id.title)).getText().toString());
        assertEquals("充电优化", ((TextView) views.findViewById(R.id.button)).getText().toString());

        views.findViewById(R.id.button).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("Batterycharg", opened.getStringExtra("flag"));
        assertEquals("NotificTools", opened.getStringExtra("from_source"));
        // The click event goes out once the opened screen starts, not when the button is built.
        assertTrue(clicks.isEmpty());
        Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(android.app.Activity.class), opened).create();
        assertEquals("Batterycharg", clicks.get(0).getString("flag"));
    }
}
