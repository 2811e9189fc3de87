package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.SettingsStore.PrefHelper;
import app.clean.ScanController;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.junk.JunkScanner;
import app.startup.module.manager.ModuleManager;
import app.util2.LocaleUtils;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CloudRuleUpdaterTest {
    private final MockWebServer server = new MockWebServer();

    /** The settings are opened once per process; the next test opens its own. */
    @After
    public void restore() throws Exception {
        server.shutdown();
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
        PrefHelper.mPrefs = null;
    }

    private static void awaitIdle() throws Exception {
        for (int i = 0; i < 200 && CloudRuleUpdater.LeveledDir.instance.descRunning; i++) Thread.sleep(50);
    }

    /** The rule sync the engine start asks for posts a full description query to the setting's server and stores the texts it answers, which the rule labels then read. */
    @Test
    public void descriptionSyncStoresTheServerTexts() throws Exception {
        final String lang = LocaleUtils.localeTag();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().equals("/rule/desc")) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody("{\"error_code\":0,\"v\":\"7\",\"t\":\"1700000000\",\"n\":[{\"k\":\"sync_desc_1\",\"s\":1,"
                        + "\"m\":[{\"u\":\"" + lang + "\",\"v\":\"Ad folder\"},{\"u\":\"xx\",\"v\":\"Other\"}]}]}");
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        PrefHelper.mPrefs = null;
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        PrefHelper.putString("cloud_rule_base_url", "http://" + server.getHostName() + ":" + server.getPort());
        awaitIdle();
        ScanController.Companion.applyRules();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        while (request != null && !request.getPath().equals("/rule/desc")) request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("description query sent", request);
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("0", body.getString("v"));
        assertEquals(lang, body.getString("u"));
        // The device params name the version (none in this manifest), not the version code.
        assertNotEquals(body.getString("versionCode"), body.getString("versionName"));
        awaitIdle();

        assertEquals("7", PrefHelper.getString("desc_query_ver_tag", ""));
        assertEquals("1700000000", PrefHelper.getString("desc_query_time_tag", ""));
        JunkScanner rule = new JunkScanner();
        rule.descId = "sync_desc_1";
        assertEquals("Ad folder", rule.getLabel(app));
    }
}
