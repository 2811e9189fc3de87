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
import java.time.Duration;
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
import app.config.model.CacheRecord;
import app.core.AppEnv;
import app.device.info.AppInfoProvider;
import app.device.info.DefaultInfoProvider;
import app.http.signing.CacheStore;
import app.iap.ui.VipViewModel;
import app.resources2.ColorResIds;
import backend.vip.VipBackendStandIn;
import com.quavetia.qksjercts.R;
import sdk.verify.core.api.store.RecordStore;
import trade.battery.matrices.paidguide.api.GoodsExtra;
import trade.battery.matrices.paidguide.api.VipGoods;
import trade.battery.matrices.paidguide.api.VipGoodsGroup;

@RunWith(RobolectricTestRunner.class)
public class VipGoodsActivityTest {
    private VipBackendStandIn backend;

    // The config's host setting points the VIP backend at the stand-in; the plan groups are the ones the test makes.
    @Before
    public void start() throws Exception {
        backend = VipBackendStandIn.start();
        CacheManager.setSettingsBridge(new VipBackendStandIn.HostSetting(backend.host));
        ServiceRegistry.INSTANCE.getServices().put(InfoProvider.class, DefaultInfoProvider.INSTANCE);
        AppInfoProvider.setVipGoodsGroups(Collections.singletonList(new VipGoodsGroup("", "",
                Arrays.asList(goods("m", "Month", ""), goods("y", "Year", ""), goods("h", "Hidden", "1")))));
    }

    @After
    public void stop() {
        backend.stop();
        CacheManager.setSettingsBridge(null);
        ServiceRegistry.INSTANCE.getServices().remove(InfoProvider.class);
        AppInfoProvider.setVipGoodsGroups(new ArrayList<>());
        CacheStore.setParamsProvider(null);
        RecordStore.putCacheRecord(AppEnv.getContext2(), null);
    }

    @Test
    public void plansScreenShowsTheBackendsVisiblePlans() throws Exception {
        VipGoodsActivity activity = Robolectric.buildActivity(VipGoodsActivity.class).setup().get();
        RecyclerView list = activity.requireBinding().recyclerView;
        // The plans load off the main thread.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Month", ((TextView) list.getChildAt(0).findViewById(R.id.goodsNameView)).getText().toString());
        assertEquals("m", activity.selectedGoods.getGoodsId());
    }

    // The backend creates no order for the app to pay: nothing is paid and the screen stays open.
    @Test
    public void buyingAPickedPlanWithoutAPaidOrderLeavesTheUserUnpaid() throws Exception {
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
        assertEquals(1, backend.received.size());
        assertFalse(model.isVip());
        assertNull(model.getPayingState().getValue());
    }

    // A signed-in user who has not paid: the rights poll gets no rights, asks again 10 s later, and
    // the user stays unpaid.
    @Test
    public void rightsPollLeavesAnUnpaidUserUnpaid() throws Exception {
        CacheRecord account = new CacheRecord();
        account.summary = "token";
        account.save(AppEnv.getContext2(), false);
        VipGoodsActivity activity = Robolectric.buildActivity(VipGoodsActivity.class).setup().get();
        VipViewModel model = activity.getViewModel();
        model.checkRights(true);
        for (int i = 0; i < 300 && backend.received.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        assertEquals(2, backend.received.size());
        assertFalse(model.isVip());
        assertNull(model.getPayingState().getValue());
    }

    private static VipGoods goods(String id, String name, String hidden) {
        GoodsExtra extra = new GoodsExtra("", null, null, null, null, null, null, null, null, hidden, null, null, null, null, "", null);
        return new VipGoods(id, name, "9", "19", "", "", 30, 0, Collections.emptyList(), Collections.emptyList(), extra, "", null, null);
    }
}
