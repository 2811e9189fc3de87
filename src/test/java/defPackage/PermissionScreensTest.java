package defPackage;

import static org.junit.Assert.assertEquals;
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
import app.ui.main.list.ResourceIds3;

@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {
    public Application application;
    public Activity main;

    // Screens other than the splash stay open only once agreed; the flag is static state.
    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(application);
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(application);
    }

    public Dialog clickAndGetDialog(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    // The guide's back leaves with "cancelled"; its prompt's refusal is kept and the guide leaves with "ok".
    @Test
    public void resultGuideHandsBackItsResult() {
        ResultActivity.Companion.start(main);
        ResultActivity back = Robolectric.buildActivity(ResultActivity.class, shadowOf(main).peekNextStartedActivity()).setup().get();
        back.requireBinding().backIcon.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        assertTrue(back.isFinishing());

        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        clickAndGetDialog(screen.requireBinding().actionText).findViewById(ResourceIdsD.CANCEL_BUTTON).performClick();
        assertEquals(1, application.getSharedPreferences(AccountRepository.PREF_FILE, Context.MODE_PRIVATE)
                .getInt(AccountRepository.KEY_STATE, -1));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    // The usage-permission prompt's settings choice opens the settings page for result 22 (its
    // action and the check on return are hidden strings).
    @Test
    public void usagePromptOpensTheSettingsForResult() {
        PermissionActivity.navigator.start(main, 1, 22, null);
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        Dialog choice = clickAndGetDialog(screen.requireBinding().actionText);
        choice.findViewById(ResourceIds3.secondaryAction).performClick();
        assertEquals(22, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }
}
