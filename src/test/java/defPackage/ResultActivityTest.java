package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.Navigator;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;

/** The clean-result screen, opened by its launcher's intent (its permission-guide part: PermissionScreensTest). */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(app);
        ServiceRegistry.INSTANCE.getServices().remove(Navigator.class);
    }

    private ResultActivity open() {
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        new app.core.shared.ui.AccountRepository().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ResultActivity.launcher.launch(host, "target", 3000L, "type", "origin");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    /** The done page shows its status; share hands on to the navigator's result screen, close leaves. */
    @Test
    public void resultPageSharesThroughTheNavigatorAndCloses() {
        ResultActivity screen = open();
        assertEquals(View.VISIBLE, screen.binding.statusText.getVisibility());

        screen.binding.shareButton.performClick();
        assertEquals(MainMenuActivity2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.binding.closeButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
