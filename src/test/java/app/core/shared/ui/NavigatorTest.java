package app.core.shared.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quavetia.qksjercts.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.attribution.lifecycle.ServiceRegistry;
import app.battery.notify.BatteryNotificationHelper;
import app.bridge.services.Navigator;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;
import defPackage.DetailActivity;
import defPackage.MainMenuActivity2;
import defPackage.SaveBatteryActivity2;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    // The agreement flag and the registry are static: later tests start from a fresh app.
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        ServiceRegistry.INSTANCE.getServices().remove(Navigator.class);
    }

    private static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        new AccountRepository().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        return app;
    }

    @Test
    public void moduleRegistersNavigatorWhoseIntentsOpenTheScreens() {
        Application app = start();
        Navigator navigator = Navigator.INSTANCE.getNavigator();
        assertSame(BaseTaskChecker.INSTANCE, navigator);

        // The battery notification's click opens the screen createIntent names.
        Intent click = shadowOf(new BatteryNotificationHelper(app).getClickPendingIntent()).getSavedIntent();
        assertEquals(DetailActivity.class.getName(), click.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        navigator.navigateFromActivity(activity, "trigger", "task");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveBatteryActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("task", next.getStringExtra(SaveBatteryActivity2.EXTRA_TASK));

        navigator.launchFromActivity(activity, "trigger", "task");
        assertEquals(SaveBatteryActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navigateOpensTheResultScreenWithItsTiles() {
        Application app = start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.INSTANCE.getNavigator().navigate(activity, "trigger", "task", 3, false, false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMenuActivity2.class.getName(), next.getComponent().getClassName());

        MainMenuActivity2 screen = Robolectric.buildActivity(MainMenuActivity2.class, next).setup().get();
        RecyclerView tiles = screen.binding.recycler;
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        assertEquals(3, tiles.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.nav_message),
                ((TextView) tiles.getChildAt(0).findViewById(R.id.menu_item_text)).getText().toString());

        screen.binding.closeButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void detailScreenAsksThenOpensTheSavingScreen() {
        Application app = start();
        Intent intent = Navigator.INSTANCE.getNavigator().createIntent(app);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveBatteryActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
