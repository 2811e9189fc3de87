package app.cache9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Build;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.store2.CacheManager;
import app.core.AppEnv;
import app.metrics.DnsCallback;
import app.metrics.RequestMetrics;
import app.net.metrics.MetricsListener;
import backend.config.ConfigServerStandIn;
import backend.vip.VipBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ConfigServerStandIn server;

    private void serve() throws Exception {
        server = ConfigServerStandIn.start();
        CacheManager.setSettingsBridge(new VipBackendStandIn.HostSetting(server.host));
    }

    private static void waitLoaded(RemoteConfigLoader loader) throws InterruptedException {
        for (int i = 0; i < 100 && loader.loading; i++) {
            Thread.sleep(50);
        }
        assertEquals(false, loader.loading);
    }

    @Before
    public void setUp() throws Exception {
        serve();
    }

    @After
    public void tearDown() {
        server.stop();
        CacheManager.setSettingsBridge(null);
    }

    // The sync sends the device/app packet to the config server, and after its answer waits for the interval.
    @Test
    public void syncSendsPacketThenWaitsForInterval() throws Exception {
        RemoteConfigLoader loader = new RemoteConfigLoader(context);
        loader.start();
        ConfigServerStandIn.Packet packet = server.received.poll(5, TimeUnit.SECONDS);
        assertNotNull(packet);
        assertEquals("AC", packet.name);
        assertEquals(context.getPackageName(), packet.string(0));
        assertEquals(AppEnv.getVersionCode(), packet.integer(6));
        assertEquals(Build.VERSION.SDK_INT, packet.integer(12));
        assertEquals(Build.MODEL, packet.string(18));
        waitLoaded(loader);
        loader.start();
        assertNull(server.received.poll(300, TimeUnit.MILLISECONDS));
    }

    // With no server answering, the run ends unfetched, so the next start tries again.
    @Test
    public void failedSyncIsRetried() throws Exception {
        server.stop();
        RemoteConfigLoader loader = new RemoteConfigLoader(context);
        loader.start();
        waitLoaded(loader);
        serve();
        loader.start();
        assertNotNull(server.received.poll(5, TimeUnit.SECONDS));
    }

    // Each sync request is timed per call and told to the metrics listeners.
    @Test
    public void syncRequestIsTimedForTheMetricsListeners() throws Exception {
        RequestMetrics metrics = metricsOfOneSync();
        assertEquals("POST", metrics.type);
        assertEquals(server.host + "/AC", metrics.outcome.toString());
        assertEquals(200, metrics.status);
        assertEquals(server.server.getAddress().getPort(),
                metrics.sessions.get(0).connections.get(0).address.getPort());
        assertNull(metrics.failure);
    }

    /** Runs one sync and returns what the metrics listeners were told of it. */
    private RequestMetrics metricsOfOneSync() throws Exception {
        BlockingQueue<RequestMetrics> heard = new LinkedBlockingQueue<>();
        DnsCallback listener = heard::add;
        MetricsListener.addListener(listener);
        try {
            new RemoteConfigLoader(context).start();
            RequestMetrics metrics = heard.poll(5, TimeUnit.SECONDS);
            assertNotNull(metrics);
            return metrics;
        } finally {
            MetricsListener.LISTENERS.remove(listener);
        }
    }

    // A config host that has moved answers 301; the call follows it, and the whole call is still
    // timed and told, with the answer of the place it moved to.
    @Test
    public void redirectedSyncIsStillTimed() throws Exception {
        HttpServer moved = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        moved.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Location", server.host + "/AC");
            exchange.sendResponseHeaders(301, -1);
            exchange.close();
        });
        moved.start();
        CacheManager.setSettingsBridge(new VipBackendStandIn.HostSetting("http://127.0.0.1:" + moved.getAddress().getPort()));
        try {
            assertEquals(405, metricsOfOneSync().status);
        } finally {
            moved.stop(0);
        }
    }
}
