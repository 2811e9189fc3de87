package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.ui.main.list.ResourceIds;
import app.ui.main.list.ResourceIds3;

@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogTest {

    // Before agreement the app finishes every screen but the splash; the flag is static.
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    // The OK button runs the first callback the dialog was given.
    @Test
    public void okRunsTheFirstCallback() {
        KeptAgreement.keep(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] ran = new boolean[2];
        ChoiceDialog dialog = new ChoiceDialog(activity, ResourceIds.TITLE_RES_ID,
                () -> { ran[0] = true; return Unit.INSTANCE; },
                () -> { ran[1] = true; return Unit.INSTANCE; }, DeviceInfo.ALTERNATE, 0);
        dialog.show();
        ShadowLooper.idleMainLooper();

        dialog.findViewById(ResourceIds3.secondaryActionAlt).performClick();

        assertTrue(ran[0]);
        assertFalse(ran[1]);
        assertFalse(dialog.isShowing());
    }
}
