package app.sdk.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.shuzilm.core.Main;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManagerTest {

    @After
    public void tearDown() {
        DeviceIdManager.started.set(false);
        DeviceIdManager.initialized.set(false);
        DeviceIdManager.configSaved.set(false);
        DeviceIdManager.cachedId = null;
        Main.config.clear();
    }

    // The SDK starts in the background and is handed the store and app id, but knows no id.
    @Test
    public void startsAndFindsNoId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceIdManager.start(context, "app", "store");
        for (int i = 0; i < 100 && !Main.config.containsKey("id"); i++) Thread.sleep(20);
        assertEquals("store", Main.config.get("store"));
        assertEquals("app", Main.config.get("id"));
        assertNull(DeviceIdManager.getId(context, "store", null));
    }
}
