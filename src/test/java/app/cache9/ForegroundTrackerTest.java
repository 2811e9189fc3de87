package app.cache9;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.cache.throttle.UsageHelper;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackerTest {
    @After
    public void reset() {
        UsageHelper.state = null;
    }

    // The app's start registers the tracker: the first started activity is foreground, the last stop background.
    @Test
    public void startedActivitiesMakeTheAppForeground() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(AppState.APP_FOREGROUND, UsageHelper.state);
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start();
        first.stop();
        assertEquals(AppState.APP_FOREGROUND, UsageHelper.state);
        second.stop();
        assertEquals(AppState.APP_BACKGROUND, UsageHelper.state);
    }
}
