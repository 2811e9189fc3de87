package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleProgressViewTest {

    // The memory screen's ring: the animation runs up to the given percent, telling the listener
    // each new value; the ring measures square on the smaller side.
    @Test
    public void animatesUpToTheProgressAndStaysSquare() {
        CircleProgressView ring = new CircleProgressView(RuntimeEnvironment.getApplication(), null);
        List<Integer> told = new ArrayList<>();
        ring.setOnAnimProgressListener(told::add);

        ring.startAnimation(60, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertEquals(60, ring.getCurrent());
        assertEquals(Integer.valueOf(60), told.get(told.size() - 1));
        assertEquals(told.size(), told.stream().distinct().count());

        ring.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        assertEquals(200, ring.getMeasuredWidth());
        assertEquals(200, ring.getMeasuredHeight());
    }
}
