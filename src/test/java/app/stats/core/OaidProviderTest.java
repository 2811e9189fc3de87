package app.stats.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.services.InfoProvider;
import app.device.info.DefaultInfoProvider;

@RunWith(RobolectricTestRunner.class)
public class OaidProviderTest {

    @After
    public void tearDown() {
        OaidProvider.cachedOaid = "";
        OaidProvider.fetching = false;
        OaidProvider.retryCount = 0;
    }

    // Neither the MSA SDK nor HMS gives an id: the request ends at once with "N/A" and nothing is
    // cached, so the device params' OAID stays empty; a later request tries again.
    @Test
    public void noVendorIdFallsBackToEmpty() {
        boolean[] result = {true};
        String[] oaid = {null};
        OaidProvider.request((success, id) -> { result[0] = success; oaid[0] = id; });
        assertFalse(result[0]);
        assertEquals("N/A", oaid[0]);
        // A later request asks the vendors again.
        OaidProvider.request((success, id) -> oaid[0] = id);
        assertEquals("N/A", oaid[0]);

        InfoProvider info = DefaultInfoProvider.INSTANCE;
        assertEquals("", info.getOaid(RuntimeEnvironment.getApplication()));
    }
}
