package defPackage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flag.FlagStore;
import app.flag.KeptAgreement;

@RunWith(RobolectricTestRunner.class)
public class ExitConfirmActivityTest {
    public Application application;

    // Screens other than the splash stay open only once agreed; the flag is static state.
    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(application);
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(application);
        ExitConfirmActivity.onExitCallback = null;
    }

    // Cancel closes the screen without running the exit callback.
    @Test
    public void cancelClosesWithoutExiting() {
        boolean[] exited = new boolean[1];
        ExitConfirmActivity.onExitCallback = () -> { exited[0] = true; return Unit.INSTANCE; };
        ExitConfirmActivity screen = Robolectric.buildActivity(ExitConfirmActivity.class).setup().get();

        screen.requireBinding().icon.performClick();

        assertTrue(screen.isFinishing());
        assertFalse(exited[0]);
    }
}
