package app.cache9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class ExperimentCenterTest {
    private static final ExperimentCenter center = ExperimentCenter.INSTANCE;

    // Broadcasts reach the receiver the app's start registered; the store's thread finishes its work.
    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        BuildersKt.runBlocking(CloudPool.INSTANCE.context(), (scope, c) -> kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void reset() throws InterruptedException {
        center.updateExperiments(new ArrayList<>());
        settle();
        AppSettingsLauncher.tags = null;
    }

    // Fetched experiments start by mode or by tag while valid; the ones past their end are finished and left out of requests.
    @Test
    public void onlyValidExperimentsRun() throws Exception {
        long now = System.currentTimeMillis();
        center.updateExperiments(new ArrayList<>(List.of(
                new ExperimentInfo("f", "l", "1", Set.of("t"), 1, now + 60000),
                new ExperimentInfo("f", "l", "2", Set.of("e"), 1, now - 1),
                new ExperimentInfo("g", "l", "1", Set.of("u"), 0, now + 60000),
                new ExperimentInfo("g", "l", "2", Set.of("u"), 0, now - 1))));
        settle();
        assertTrue(center.hasValidTag("t"));
        assertFalse(center.hasValidTag("e"));

        center.beginByTag("u");
        settle();
        JSONArray running = new JSONArray(center.getExperimentJson());
        assertEquals(2, running.length());
        assertEquals("1", running.getJSONObject(0).getString("vid"));
        assertEquals("1", running.getJSONObject(1).getString("vid"));
        assertEquals(4, CacheStore.INSTANCE.loadAll().size());
    }
}
