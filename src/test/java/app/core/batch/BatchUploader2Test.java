package app.core.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import app.cache.store2.CacheManager;
import app.model.SystemInfo;
import backend.vip.VipBackendStandIn;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BatchUploader2Test {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        CacheManager.setSettingsBridge(null);
    }

    // A batch the server turns away stays on disk and is sent again after the retry delay; once
    // taken it is dropped, so the next run sends only newer records.
    @Test
    public void refusedBatchIsKeptAndSentAgain() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.start();
        String url = server.url("/").toString();
        CacheManager.setSettingsBridge(new VipBackendStandIn.HostSetting(url.substring(0, url.length() - 1)));
        FallbackConfig queue = FallbackConfig.getInstance();
        SystemInfo info = new SystemInfo();
        info.setEN(84019829);
        queue.enqueue(info, 0);
        queue.postDelayed("events", 0L);
        RecordedRequest refused = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(refused);
        assertEquals("/events", refused.getPath());
        // The retry is set once the refusal is read: move the clock on until it runs.
        RecordedRequest resent = null;
        for (int i = 0; i < 20 && resent == null; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
            resent = server.takeRequest(500, TimeUnit.MILLISECONDS);
        }
        assertNotNull(resent);
        assertEquals(refused.getBody().readUtf8(), resent.getBody().readUtf8());

        info.setEN(84040821);
        queue.enqueue(info, 1);
        JSONArray next = new JSONArray(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
        assertEquals(1, next.length());
        assertEquals(84040821, next.getJSONObject(0).getInt("EN"));
    }
}
