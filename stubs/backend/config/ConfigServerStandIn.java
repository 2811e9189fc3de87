// Stand-in for the config server (not served): a plain HTTP server on loopback that takes the config
// sync's requests (app.metrics.ApiClient) and answers as the server does when it has nothing to send.
package backend.config;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.asset.AssetLoader;
import app.codec.plugin.DeflatedPayload;

/**
 * Listens on the loopback address at a free port (point the host setting at it with
 * backend.vip.VipBackendStandIn.HostSetting). A request must be a POST whose body is packed as the
 * app packs it (length, CRC32, raw deflate) around a request packet; else 405 or 400. The packet is
 * kept, by request name, and answered with a packed reply carrying no error and nothing else: the
 * server's intervals, updates and files are not known here.
 */
public final class ConfigServerStandIn {
    public final HttpServer server;
    public final String host;
    public final BlockingQueue<Packet> received = new LinkedBlockingQueue<>();

    private ConfigServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        host = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public static ConfigServerStandIn start() throws IOException {
        return new ConfigServerStandIn();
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
            ByteBuffer buf = AssetLoader.readCompressed(new ByteArrayInputStream(body));
            if (buf != null && buf.remaining() >= 4) {
                received.add(new Packet(exchange.getRequestURI().getPath().substring(1), buf));
                FlatBufferBuilder reply = new FlatBufferBuilder();
                reply.startObject(1);
                reply.finish(reply.endObject());
                out = DeflatedPayload.compress(reply);
                status = 200;
            }
        }
        exchange.sendResponseHeaders(status, out.length > 0 ? out.length : -1);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** A request packet, read by the slots app.cache9.PacketEncoder writes. */
    public static final class Packet extends Table {
        public final String name;

        Packet(String name, ByteBuffer buf) {
            this.name = name;
            bb = buf.order(ByteOrder.LITTLE_ENDIAN);
            bb_pos = buf.getInt(buf.position()) + buf.position();
            vtable_start = bb_pos - buf.getInt(bb_pos);
            vtable_size = buf.getShort(vtable_start);
        }

        public String string(int slot) {
            int o = __offset(4 + slot * 2);
            return o != 0 ? __string(o + bb_pos) : null;
        }

        public int integer(int slot) {
            int o = __offset(4 + slot * 2);
            return o != 0 ? bb.getInt(o + bb_pos) : 0;
        }
    }
}
