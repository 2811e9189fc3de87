package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.quavetia.qksjercts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.attribution.lifecycle.Naturalness;
import app.core.common.ui.AppConfigView;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.flag.PrivacyDialog;

@RunWith(RobolectricTestRunner.class)
public class ProgressActivityTest {

    // The agreement flag is static: later tests start from a fresh app.
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    private static View button(ProgressActivity splash, int id) {
        return ((PrivacyDialog) splash.getModuleRef()).getDialogView().findViewById(id);
    }

    @Test
    public void firstStartAsksAndAcceptingReachesTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ProgressActivity splash = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        assertTrue(splash.getModuleRef().isShowing());

        button(splash, R.id.co).performClick();
        assertTrue(FlagStore.PROVIDER.get().isEnabled(app));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(Naturalness.NATURAL, AppConfigView.Instance.get().getMode(app));
    }

    @Test
    public void laterStartGoesStraightToTheProgress() {
        KeptAgreement.keep(RuntimeEnvironment.getApplication());
        ProgressActivity splash = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        assertFalse(splash.moduleLazy.isInitialized());
        assertEquals(View.VISIBLE, splash.getBinding().progressBar.getVisibility());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectingTwiceFinishesTheSplash() {
        ProgressActivity splash = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        button(splash, R.id.th).performClick();
        assertFalse(splash.isFinishing());
        button(splash, R.id.th).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(FlagStore.PROVIDER.get().isEnabled(RuntimeEnvironment.getApplication()));
    }
}
