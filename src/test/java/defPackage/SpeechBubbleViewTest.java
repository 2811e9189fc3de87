package defPackage;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeechBubbleViewTest {

    // With no bound from the parent the bubble takes its own size, as with an upper bound.
    @Test
    public void unboundedMeasureTakesTheBubblesOwnSize() {
        SpeechBubbleView view = new SpeechBubbleView(RuntimeEnvironment.getApplication(), null);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);

        assertEquals(300, view.getMeasuredWidth());
        assertEquals(400, view.getMeasuredHeight());
    }
}
