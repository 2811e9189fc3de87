package app.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.crash.util.StringDecoder;
import bolts.Task;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AlipayPayerTest {
    private final List<String> calls = new ArrayList<>();

    // An order string the SDK cannot read gives an empty answer: only the result callback hears of it.
    @Test
    public void emptyAnswerReachesOnlyTheResultCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlipayPayer.INSTANCE.pay(activity, "", () -> add("success"), status -> add("result " + status), () -> add("failure"));
        for (int i = 0; i < 200 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("result "), calls);
    }

    @Test
    public void paidStatusReachesSuccess() {
        Task<Object> paid = Task.forResult(Collections.singletonMap(StringDecoder.decode(""), StringDecoder.decode("")));
        AlipayPayer.handleResult(status -> add("result"), () -> add("success"), () -> add("failure"), paid);
        assertEquals(Collections.singletonList("success"), calls);
    }

    private Unit add(String call) {
        calls.add(call);
        return Unit.INSTANCE;
    }
}
