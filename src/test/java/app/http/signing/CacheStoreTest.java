package app.http.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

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
    // the JSON body of a POST; the answer's data goes to the parser.
    @Test
    public void signedPostSendsParamsInUrlAndBodyAndParsesData() throws Exception {
        CacheStore.setParamsProvider(() -> new JSONObject(Collections.singletonMap("c", 1)));
        server.enqueue(new MockResponse().setBody("{\"\":1}"));

        Object parsed = CacheStore.send(url(), params -> {
            try {
                params.put("x", "y");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return null;
        }, data -> "parsed " + data);

        RecordedRequest request = server.takeRequest();
        String body = request.getBody().readUtf8();
        assertEquals("POST", request.getMethod());
        assertEquals("y", new JSONObject(body).getString("x"));
        assertEquals(1, new JSONObject(body).getJSONObject("").getInt("c"));
        assertEquals("/" + HexDigest.toHex(body.getBytes(StandardCharsets.UTF_8)), request.getPath());
        assertEquals("parsed 1", parsed);
    }

    @Test
    public void httpErrorThrowsApiExceptionWithClientCode() {
        server.enqueue(new MockResponse().setResponseCode(500));
        try {
            CacheStore.send(url(), params -> null, data -> data);
            fail();
        } catch (Exception e) {
            assertEquals(-993, ((ApiException) e).code);
            assertEquals("500", e.getMessage());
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
