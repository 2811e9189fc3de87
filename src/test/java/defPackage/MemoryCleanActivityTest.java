package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cleaner.core.ui.util.AppConfig;
import app.crash.util.StringDecoder;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class MemoryCleanActivityTest {

    @After
    public void restore() {
        AppConfig.put(RuntimeEnvironment.getApplication(), StringDecoder.decode(""), 0);
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    private static ActivityController<MemoryCleanActivity> openSecondVisit() {
        Application application = RuntimeEnvironment.getApplication();
        AppConfig.put(application, StringDecoder.decode(""), 1);
        KeptAgreement.keep(application);
        ModuleManager.Companion.setup(application);
        return Robolectric.buildActivity(MemoryCleanActivity.class).setup();
    }

    // After agreement, a second visit shows the middle stage, then the countdown hands over to the VIP plans.
    @Test
    public void countdownGoesOnToThePlansScreen() {
        MemoryCleanActivity activity = openSecondVisit().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(activity.getString(app.cleaner.core.ui.DebugLog.stage1TitleId),
                activity.requireBinding().priceText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(2, AppConfig.get(activity, StringDecoder.decode(""), 0));
    }

    // A screen closed before its countdown ends opens no plans screen afterwards.
    @Test
    public void closedScreenStartsNothingLater() {
        ActivityController<MemoryCleanActivity> controller = openSecondVisit();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
