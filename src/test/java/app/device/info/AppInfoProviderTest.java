package app.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.InfoProvider;
import app.cache.store2.CacheManager;
import app.config.state.OrderStateStore;
import app.http.signing.ApiException;
import app.resources2.data.PayDateRepository;
import backend.vip.VipBackendStandIn;
import trade.battery.matrices.paidguide.api.VipGoodsGroup;
import trade.battery.matrices.paidguide.data.VipRepository;

@RunWith(RobolectricTestRunner.class)
public class AppInfoProviderTest {
    private VipBackendStandIn backend;

    // The config's host setting points the VIP backend at the stand-in.
    @Before
    public void start() throws Exception {
        backend = VipBackendStandIn.start();
        CacheManager.setSettingsBridge(new VipBackendStandIn.HostSetting(backend.host));
        ServiceRegistry.INSTANCE.getServices().put(InfoProvider.class, DefaultInfoProvider.INSTANCE);
    }

    @After
    public void stop() {
        backend.stop();
        CacheManager.setSettingsBridge(null);
        ServiceRegistry.INSTANCE.getServices().remove(InfoProvider.class);
    }

    // The backend has no pay date for a user who has not paid: the load comes back with no data.
    @Test
    public void payDateOfAnUnpaidUserIsNone() {
        try {
            PayDateRepository.INSTANCE.loadPayDate();
            fail();
        } catch (Exception e) {
            assertEquals(-994, ((ApiException) e).code);
        }
        assertEquals(1, backend.received.size());
    }

    // The stand-in has no plans to offer; the plan groups come back empty.
    @Test
    public void plansFromTheBackendStandInAreNone() {
        assertTrue(VipRepository.INSTANCE.fetchGoodsGroups().isEmpty());
        assertEquals(1, backend.received.size());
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
        assertTrue(backend.received.isEmpty());
    }

    // A rights answer the app cannot verify is refused (here the check throws: its key is a hidden
    // string) and nothing is stored.
    @Test
    public void rightsAnswerWithoutAValidSignatureIsRefused() {
        assertThrows(IllegalArgumentException.class,
                () -> AppInfoProvider.INSTANCE.parseOrderStatus(new JSONObject().put("", "1")));
        assertEquals(0, OrderStateStore.INSTANCE.getState());
    }
}
