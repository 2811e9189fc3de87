package app.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quavetia.qksjercts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import defPackage.WebActivity;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    @Test
    public void acceptAgreesAndRejectNeedsASecondTap() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        int[] accepted = new int[1];
        int[] rejected = new int[1];
        DialogGate gate = DialogGate.FACTORY.create(activity,
                () -> { accepted[0]++; return Unit.INSTANCE; },
                () -> { rejected[0]++; return Unit.INSTANCE; });
        gate.show();
        assertTrue(gate.isShowing());
        PrivacyDialog dialog = (PrivacyDialog) gate;

        dialog.getDialogView().findViewById(R.id.th).performClick();
        assertEquals(0, rejected[0]);
        assertEquals(activity.getString(R.string.zp), ((TextView) dialog.getDialogView().findViewById(R.id.vb)).getText().toString());
        dialog.getDialogView().findViewById(R.id.th).performClick();
        assertEquals(1, rejected[0]);
        assertFalse(gate.isShowing());

        gate.show();
        dialog.getDialogView().findViewById(R.id.co).performClick();
        assertEquals(1, accepted[0]);
        assertFalse(gate.isShowing());
    }
}
