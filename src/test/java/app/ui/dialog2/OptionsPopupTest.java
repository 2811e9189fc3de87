package app.ui.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.ui.main.list.ResourceIds3;

@RunWith(RobolectricTestRunner.class)
public class OptionsPopupTest {

    // The delete screens' confirm popup: the action button runs the screen's delete, cancel closes
    // it; back does not.
    @Test
    public void actionRunsTheDeleteAndCancelCloses() {
        // Screens other than the splash stay open only once agreed.
        KeptAgreement.keep(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] deletes = new int[1];
        OptionsPopup popup = new OptionsPopup(activity, () -> {
            deletes[0]++;
            return Unit.INSTANCE;
        });
        popup.show();

        popup.findViewById(ResourceIds3.btnAction).performClick();
        assertEquals(1, deletes[0]);
        popup.onBackPressed();
        assertTrue(popup.isShowing());

        popup.findViewById(ResourceIds3.btnCancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1, deletes[0]);
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }
}
