package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.ui2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class TipDialogTest {

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    // A tip shows its message and closes itself after 3 s, telling its caller once.
    @Test
    public void tipClosesItselfAfterThreeSeconds() {
        // Screens other than the splash stay open only once agreed.
        KeptAgreement.keep(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] closed = new int[1];
        TipDialog tip = new TipDialog(activity, "Done", () -> {
            closed[0]++;
            return Unit.INSTANCE;
        }, true, 0, 16, null);
        tip.show();
        assertEquals("Done", ((TextView) tip.findViewById(ViewIds.MESSAGE)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(tip.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(tip.isShowing());
        assertEquals(1, closed[0]);
    }
}
