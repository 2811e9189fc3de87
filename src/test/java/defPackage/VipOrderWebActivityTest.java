package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import com.chaos.engine.js.builder.JSBuilder;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.InfoProvider;
import app.cache.store2.CacheManager;
import app.device.info.DefaultInfoProvider;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import backend.vip.VipBackendStandIn;
import trade.battery.matrices.paidguide.api.VipOrder;

@RunWith(RobolectricTestRunner.class)
public class VipOrderWebActivityTest {
    private VipBackendStandIn backend;

    // The user has agreed; the config's host setting points the H5 page and the VIP backend at the stand-in.
    @Before
    public void start() throws Exception {
        KeptAgreement.keep(RuntimeEnvironment.getApplication());
        backend = VipBackendStandIn.start();
        CacheManager.setSettingsBridge(new VipBackendStandIn.HostSetting(backend.host));
        ServiceRegistry.INSTANCE.getServices().put(InfoProvider.class, DefaultInfoProvider.INSTANCE);
    }

    @After
    public void stop() throws Exception {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        backend.stop();
        CacheManager.setSettingsBridge(null);
        ServiceRegistry.INSTANCE.getServices().remove(InfoProvider.class);
    }

    // The page's actions as the bridge hands them on (the hidden action names are all alike here,
    // so any action reaches the first branch: reload).
    private static void pageSends(VipOrderWebActivity activity, JSONObject params) {
        JSBuilder.CustomActionListener listener = ReflectionHelpers.getField(activity.jsBuilder, "customActionListener");
        listener.onCustomAction("", params, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The user has not paid: the backend has no orders, so none reach the page.
    @Test
    public void openingLoadsPageFromHostAndPageAskingReloadFindsNoOrders() throws Exception {
        VipOrderWebActivity activity = Robolectric.buildActivity(VipOrderWebActivity.class).setup().get();
        assertEquals(backend.host + "/", shadowOf(activity.requireBinding().webView).getLastLoadedUrl());

        pageSends(activity, new JSONObject());
        assertNotNull(backend.received.poll(5, TimeUnit.SECONDS));
        assertEquals(1, activity.getViewModel().getPage());
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(activity.getViewModel().getOrderList().getValue());
        assertNull(activity.orderList);

        // On the order page with nothing to go back to, back leaves the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateOfListedOrderGoesToBackend() throws Exception {
        VipOrderWebActivity activity = Robolectric.buildActivity(VipOrderWebActivity.class).setup().get();
        activity.orderList = Collections.singletonList(new VipOrder("u", "o1", 1, 0L, 0L, 0L, "g", "c", "1"));

        ReflectionHelpers.callInstanceMethod(activity, "updateOrderStatus", ReflectionHelpers.ClassParameter.from(
                JSONObject.class, new JSONObject().put("", new JSONObject().put("", "o1"))));
        assertNotNull(backend.received.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void copyPutsOrderNumberOnClipboard() {
        VipOrderWebActivity activity = Robolectric.buildActivity(VipOrderWebActivity.class).setup().get();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The clipboard's service name is a hidden string in this build: the test serves it under that name.
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService("", clipboard);
        activity.copyToClipboard(activity, "NO123");
        assertEquals("NO123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
