package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import app.cache.store2.CacheManager;
import app.channel.info.EventReporter;
import app.base.BaseAppInfo;
import app.channel.info.MetricsBootstrap;
import backend.vip.VipBackendStandIn;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ScreenMonitorTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        CacheManager.setSettingsBridge(new VipBackendStandIn.HostSetting(url.substring(0, url.length() - 1)));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        CacheManager.setSettingsBridge(null);
    }

    private JSONObject takeRecord() throws Exception {
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        JSONArray records = new JSONArray(request.getBody().readUtf8());
        assertEquals(1, records.length());
        return records.getJSONObject(0);
    }

    // The analytics hub as MetricsBootstrap starts it (nothing in the app does: its metrics listener
    // fails every URL on a hidden check, see README). A screen's start and stop are the app's
    // state bits (hub started 4, first screen 2097152, front 0x80, none left 512 and 2048, the
    // first stop counting as long 1048642); coming to the front sends the active record at once. Events go through the bundle checks to the worker's queue,
    // written out when the last screen stops and sent on the hub's next run: one with no values
    // passes, an even code does not, nor the session event, whose values' hidden keys are empty.
    @Test
    public void screenStartAndEventsReachTheStatsServer() throws Exception {
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse());
        }
        Application application = RuntimeEnvironment.getApplication();
        MetricsBootstrap.init(application, TestAppInfo.class);
        // Its receivers are registered on the hub's thread; the screen comes once they are.
        for (int i = 0; i < 500 && !ScreenMonitor.getInstance().isStarted(); i++) {
            Thread.sleep(10);
        }
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        JSONObject active = takeRecord();
        assertEquals(0, active.getInt("EN"));

        EventReporter.getInstance().report(84072309, null);
        EventReporter.getInstance().report(84072310, null);
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4 | 2097152 | 0x80 | 512 | 2048 | 1048642, application.getSharedPreferences("screen_state", Context.MODE_PRIVATE).getInt("state", 0));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        JSONObject event = takeRecord();
        assertEquals(84072309, event.getInt("EN"));
        assertTrue(event.has("ET"));
    }

    public static class TestAppInfo extends BaseAppInfo {
        public String getDeviceId() { return "device"; }
        public String getAppName() { return "app"; }
        public String getBuildFlavor() { return ""; }
        public int getVersion() { return 1; }
        public String getChannelId() { return "channel"; }
        public String getChannelKey() { return "key"; }
        public boolean isExternal() { return false; }
        public String getSourceName() { return ""; }
        public String getSubChannel() { return ""; }
    }
}
