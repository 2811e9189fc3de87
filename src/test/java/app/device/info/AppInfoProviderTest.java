package app.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.InfoProvider;
import app.cache.store2.CacheManager;
import app.core.AppEnv;
import app.http.signing.ApiException;
import app.resources2.data.PayDateRepository;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import trade.battery.matrices.paidguide.api.VipGoodsGroup;
import trade.battery.matrices.paidguide.data.VipRepository;

@RunWith(RobolectricTestRunner.class)
public class AppInfoProviderTest {
    private final MockWebServer server = new MockWebServer();

    // The config setting points the VIP backend at the local server.
    @Before
    public void start() throws Exception {
        server.start();
        String host = server.url("/").toString().replaceAll("/$", "");
        CacheManager.setSettingsBridge(new CacheManager.SettingsBridge() {
            public String getStringFrom(String sub, String key, String fallback) { return fallback; }
            public String getString(String key, String fallback) { return host; }
            public void addListener(AppEnv.Listener2 listener, String... keys) { }
            public void addCallback(AppEnv.Callback callback, String... keys) { }
        });
        ServiceRegistry.INSTANCE.getServices().put(InfoProvider.class, DefaultInfoProvider.INSTANCE);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        CacheManager.setSettingsBridge(null);
        ServiceRegistry.INSTANCE.getServices().remove(InfoProvider.class);
    }

    // The pay-date request reaches the configured host; the backend's refusal comes back with its code.
    @Test
    public void payDateRequestGoesToConfiguredHostAndReportsBackendCode() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":40001}"));
        try {
            PayDateRepository.INSTANCE.loadPayDate();
            fail();
        } catch (Exception e) {
            assertEquals(40001, ((ApiException) e).code);
        }
        assertEquals("POST", server.takeRequest().getMethod());
    }

    // Only plan groups of the app's own equity type are kept.
    @Test
    public void plansOfAnotherEquityTypeAreLeftOut() throws Exception {
        List<VipGoodsGroup> groups = AppInfoProvider.INSTANCE.parseVipGoodsGroupList(
                new JSONArray("[{\"\":\"other\"}, {}]"));
        assertEquals(1, groups.size());
        assertTrue(groups.get(0).getGoods().isEmpty());
    }

    // Without a signed-in account the rights are not asked for.
    @Test
    public void rightsAreNotRequestedWithoutLogin() {
        assertNull(VipRepository.INSTANCE.fetchRights());
        assertEquals(0, server.getRequestCount());
    }
}
