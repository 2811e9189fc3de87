package app.http.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.vip.VipBackendStandIn;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        CacheStore.setParamsProvider(null);
        LoginExpiredFlag.INSTANCE.setValue(null);
    }

    private String url() {
        return server.url("/").toString();
    }

    // The params (common ones under their key, then the caller's) go hex-encoded in the URL and as
    // the JSON body of a POST, which the backend stand-in takes only when the two agree; the
    // answer's data (the ok code, as the envelope's hidden field names are alike) goes to the parser.
    @Test
    public void signedPostSendsParamsInUrlAndBodyAndParsesData() throws Exception {
        VipBackendStandIn backend = VipBackendStandIn.start();
        try {
            CacheStore.setParamsProvider(() -> new JSONObject(Collections.singletonMap("c", 1)));
            Object parsed = CacheStore.send(backend.host + "/", params -> {
                try {
                    params.put("x", "y");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return null;
            }, data -> "parsed " + data);

            JSONObject body = backend.received.poll();
            assertEquals("y", body.getString("x"));
            assertEquals(1, body.getJSONObject("").getInt("c"));
            assertEquals("parsed 1", parsed);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void httpErrorThrowsApiExceptionWithClientCode() {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("error"));
        try {
            CacheStore.send(url(), params -> null, data -> data);
            fail();
        } catch (Exception e) {
            assertEquals(-993, ((ApiException) e).code);
            assertEquals("500", e.getMessage());
        }
        // The error answer was closed, so its connection went back to the pool.
        assertEquals(NetworkHelper.getHttpClient().connectionPool().connectionCount(),
                NetworkHelper.getHttpClient().connectionPool().idleConnectionCount());
    }

    @Test
    public void answerThatIsNotJsonThrowsApiExceptionWithClientCode() {
        server.enqueue(new MockResponse().setBody("<html>"));
        try {
            CacheStore.send(url(), params -> null, data -> data);
            fail();
        } catch (Exception e) {
            assertEquals(-995, ((ApiException) e).code);
        }
    }

    // A backend code other than 1 comes back as the exception's code; 44007 marks the login expired.
    @Test
    public void backendErrorCodeThrowsApiExceptionAndMarksLoginExpired() {
        server.enqueue(new MockResponse().setBody("{\"\":44007}"));
        try {
            CacheStore.send(url(), params -> null, data -> data);
            fail();
        } catch (Exception e) {
            assertEquals(44007, ((ApiException) e).code);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginExpiredFlag.INSTANCE.getValue());
    }
}
