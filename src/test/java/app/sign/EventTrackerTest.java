package app.sign;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.loader.ui.LoaderActivity;
import service.client.auth.core.remote.SettingsEntry;
import trade.battery.matrices.paidguide.pay.PayListener;
import vendor.messaging.client.open.api.BaseTaskChecker;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RequestParams params = new RequestParams("app", "key", "channel", "order");
    private int successes;
    private int failures;
    private final PayListener listener = new PayListener() {
        public void onSuccess() {
            successes++;
        }

        public void onFailure() {
            failures++;
        }
    };

    @After
    public void tearDown() {
        SettingsEntry.setInstalled(false);
        EventTracker.instance.callback = null;
        SessionConfig.instance.appId = null;
        SessionConfig.instance.clientKey = null;
        SessionConfig.instance.secret = null;
    }

    @Test
    public void payAppNotInstalledReportsFailure() {
        EventTracker.send(context, params, listener);
        assertEquals(0, successes);
        assertEquals(1, failures);
    }

    // The pay app answers through LoaderActivity: kind 5, code 0 reaches the listener send() kept.
    @Test
    public void paidResultReachesTheStoredListener() {
        SettingsEntry.setInstalled(true);
        EventTracker.send(context, params, listener);
        assertEquals(0, successes + failures);

        Intent result = new Intent(context, LoaderActivity.class)
                .putExtra(BaseTaskChecker.EXTRA_KIND, 5).putExtra(BaseTaskChecker.EXTRA_CODE, 0);
        Robolectric.buildActivity(LoaderActivity.class, result).create();
        assertEquals(1, successes);
        assertEquals(0, failures);
    }
}
