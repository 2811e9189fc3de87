package app.stats.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.store2.CacheManager;
import app.core.AppEnv;
import backend.config.ConfigServerStandIn;
import backend.vip.VipBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class UserTagManagerTest {

    // A tag sync asked for is scheduled at once (under 15 minutes: the handler) and uploads the
    // tag request (app id, version code) to the config server.
    @Test
    public void tagSyncUploadsTheTagRequest() throws Exception {
        ConfigServerStandIn server = ConfigServerStandIn.start();
        CacheManager.setSettingsBridge(new VipBackendStandIn.HostSetting(server.host));
        try {
            UserTagManager.init(new AccountRepository());
            UserTagManager.syncState();
            ConfigServerStandIn.Packet packet = server.received.poll(5, TimeUnit.SECONDS);
            assertNotNull(packet);
            assertEquals(AppEnv.getAppId(), packet.string(0));
            assertEquals(AppEnv.getVersionCode(), packet.integer(3));
        } finally {
            server.stop();
            CacheManager.setSettingsBridge(null);
        }
    }
}
