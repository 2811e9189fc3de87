package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.InfoProvider;
import app.cache.store2.CacheManager;
import app.core.AppEnv;
import app.device.info.AppInfoProvider;
import app.device.info.DefaultInfoProvider;
import app.iap.ui.VipViewModel;
import app.resources2.ColorResIds;
import com.quavetia.qksjercts.R;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import trade.battery.matrices.paidguide.api.GoodsExtra;
import trade.battery.matrices.paidguide.api.VipGoods;
import trade.battery.matrices.paidguide.api.VipGoodsGroup;

@RunWith(RobolectricTestRunner.class)
public class VipGoodsActivityTest {
    private final MockWebServer server = new MockWebServer();

    // The config setting points the VIP backend at the local server; its plan groups are the ones the test makes.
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
        AppInfoProvider.setVipGoodsGroups(Collections.singletonList(new VipGoodsGroup("", "",
                Arrays.asList(goods("m", "Month", ""), goods("y", "Year", ""), goods("h", "Hidden", "1")))));
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        CacheManager.setSettingsBridge(null);
        ServiceRegistry.INSTANCE.getServices().remove(InfoProvider.class);
        AppInfoProvider.setVipGoodsGroups(new ArrayList<>());
    }

    @Test
    public void plansScreenShowsTheBackendsVisiblePlans() {
        VipGoodsActivity activity = Robolectric.buildActivity(VipGoodsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.requireBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Month", ((TextView) list.getChildAt(0).findViewById(R.id.goodsNameView)).getText().toString());
        assertEquals("m", activity.selectedGoods.getGoodsId());
    }

    // The backend's answer carries no order the app can verify: nothing is paid and the screen stays open.
    @Test
    public void buyingAPickedPlanWithoutAPaidOrderLeavesTheUserUnpaid() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":1}"));
        VipGoodsActivity activity = Robolectric.buildActivity(VipGoodsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onGoodsItemClick(activity.getAdapter(), null, 1);
        VipViewModel model = activity.getViewModel();
        model.buy(activity, 43, activity.selectedGoods.getGoodsId());
        String error = activity.getString(ColorResIds.orderError);
        for (int i = 0; i < 300 && !error.equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals("y", activity.selectedGoods.getGoodsId());
        assertEquals(1, server.getRequestCount());
        assertFalse(model.isVip());
        assertNull(model.getPayingState().getValue());
    }

    private static VipGoods goods(String id, String name, String hidden) {
        GoodsExtra extra = new GoodsExtra("", null, null, null, null, null, null, null, null, hidden, null, null, null, null, "", null);
        return new VipGoods(id, name, "9", "19", "", "", 30, 0, Collections.emptyList(), Collections.emptyList(), extra, "", null, null);
    }
}
