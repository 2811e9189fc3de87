package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.permission2.AccountRepository;
import app.startup3.ResourceIdsD;

@RunWith(RobolectricTestRunner.class)
public class OptInActivityTest {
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
    }

    // The help label opens the prompt; declining keeps the refusal and closes the guide.
    @Test
    public void decliningThePromptKeepsTheRefusalAndCloses() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        OptInActivity.Companion.start(main);
        OptInActivity screen = Robolectric.buildActivity(OptInActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();

        screen.requireBinding().name.performClick();
        ShadowLooper.idleMainLooper();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(ResourceIdsD.CANCEL_BUTTON).performClick();

        assertFalse(prompt.isShowing());
        assertTrue(screen.isFinishing());
        assertEquals(1, application.getSharedPreferences(AccountRepository.PREF_FILE, Context.MODE_PRIVATE)
                .getInt(AccountRepository.KEY_STATE, -1));
    }
}
