// Stand-in for the VIP backend (a billing service, not served): a plain HTTP server on loopback that
// answers each signed request of app.http.signing.CacheStore as the backend would for a user who has not paid.
package backend.vip;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.store2.CacheManager;
import app.core.AppEnv;
import app.crash.util.StringDecoder;
import app.http.signing.HexDigest;
import app.resources2.LocalizedStrings;

/**
 * Listens on the loopback address at a free port. A call must come as CacheStore builds it: a POST
 * whose path ends with the hex of its body, and a body that is a JSON object; anything else is
 * answered 405 or 400. Paths and field names are hidden strings, so the calls (pay date, plans,
 * rights, orders, order update, new order) cannot be told apart: each gets the backend's ok code
 * and no data, as an unpaid user has no pay date, rights, orders or order. It signs nothing.
 */
public final class VipBackendStandIn {
    public final HttpServer server;
    public final String host;
    // The request bodies it answered, in order.
    public final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();

    private VipBackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        host = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public static VipBackendStandIn start() throws IOException {
        return new VipBackendStandIn();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 405;
        byte[] out = new byte[0];
        if (exchange.getRequestMethod().equals("POST")) {
            status = 400;
            try {
                JSONObject params = new JSONObject(new String(body, StandardCharsets.UTF_8));
                if (exchange.getRequestURI().getRawPath().endsWith(HexDigest.toHex(body))) {
                    received.add(params);
                    // The envelope's code field: ok; no data field.
                    out = new JSONObject().put(StringDecoder.decode(""), 1).toString().getBytes(StandardCharsets.UTF_8);
                    status = 200;
                }
            } catch (JSONException e) {
                // not the JSON object CacheStore sends: 400
            }
        }
        exchange.sendResponseHeaders(status, out.length > 0 ? out.length : -1);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** The app config's host setting (the key LocalizedStrings.getApiHost asks for) answered with the stand-in's address. */
    public static final class HostSetting implements CacheManager.SettingsBridge {
        public final String host;

        public HostSetting(String host) {
            this.host = host;
        }

        public String getStringFrom(String sub, String key, String fallback) {
            return fallback;
        }

        public String getString(String key, String fallback) {
            return key.equals(LocalizedStrings.API_HOST_KEY) ? host : fallback;
        }

        public void addListener(AppEnv.Listener2 listener, String... keys) {
        }

        public void addCallback(AppEnv.Callback callback, String... keys) {
        }
    }
}
