package app.metrics;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The timings of one call as MetricsListener marks them (SystemClock.elapsedRealtime values): the
 * call, then a session per connection use, each with its DNS/connect attempts and its
 * request/response exchanges (phases).
 */
public class RequestMetrics {
    public final boolean enabled;
    public String type;
    public HttpUrl outcome;
    public HttpUrl connection;
    public boolean fromCache;
    public Throwable failure;
    public int status = -1;
    public long startTime;
    public long endTime;
    public final List<TraceSession> sessions = new ArrayList<>();

    public RequestMetrics(boolean enabled) {
        this.enabled = enabled;
    }

    public void recordConnection(Call call, long now) {
        Request request = call.request();
        type = request.method();
        outcome = request.url();
        startTime = now;
    }

    public TraceSession openSession() {
        TraceSession session = new TraceSession();
        sessions.add(session);
        return session;
    }

    public void recordResponse(Response response) {
        status = response.code();
        fromCache = response.cacheResponse() != null;
    }

    public void recordFailure(Throwable failure, Call call, long now) {
        this.failure = failure;
        endTime = now;
    }

    public void recordCallEnd(Call call, long now) {
        endTime = now;
    }

    public static class TraceSession {
        public long acquiredTime;
        public long duration;
        /** 1 when the session opened a connection of its own, 0 when it took a pooled one. */
        public byte flag;
        public final List<ConnectionEvent> connections = new ArrayList<>();
        public final List<Phase> phases = new ArrayList<>();

        public ConnectionEvent startConnection() {
            ConnectionEvent event = new ConnectionEvent();
            connections.add(event);
            flag = 1;
            return event;
        }

        public Phase startPhase() {
            Phase phase = new Phase();
            phase.retries = phases.isEmpty() ? 0 : 1;
            phases.add(phase);
            return phase;
        }

        public void markConnectionAcquired(long now) {
            acquiredTime = now;
        }

        // From acquiring the connection to releasing it.
        public void markEnd(long now) {
            duration = now - acquiredTime;
            if (!connections.isEmpty()) {
                ConnectionEvent connection = connections.get(connections.size() - 1);
                for (Phase phase : phases) {
                    connection.bytesSent += phase.bytesSent;
                    connection.bytesReceived += phase.bytesReceived;
                }
            }
        }
    }

    public static class ConnectionEvent {
        public long dnsStart;
        public long dnsEnd;
        public long connectStart;
        public long secureStart;
        public long secureEnd;
        public long connectEnd;
        public InetSocketAddress address;
        public Proxy proxy;
        /** The bytes of the session's exchanges on this connection (summed when the session ends). */
        public long bytesSent;
        public long bytesReceived;

        public void markDnsStart(long now) {
            dnsStart = now;
        }

        public void markDnsEnd(long now) {
            dnsEnd = now;
        }

        public void markRoute(long now, InetSocketAddress address, Proxy proxy) {
            connectStart = now;
            this.address = address;
            this.proxy = proxy;
        }

        public void markSecureStart(long now) {
            secureStart = now;
        }

        public void markSecureEnd(long now) {
            secureEnd = now;
        }

        // The connect attempt is over (connected or failed).
        public void markConnectStart(long now) {
            connectEnd = now;
        }
    }

    /** One request and its response on a connection. */
    public static class Phase {
        public long beginTime;
        public long requestStart;
        public long requestHeadersEnd;
        public long bodyStart;
        public long bodyEnd;
        public long bytesSent;
        public long responseHeadersStart;
        public long responseHeadersEnd;
        public int code;
        public long responseBodyStart;
        public long responseBodyEnd;
        public long bytesReceived;
        public long finishTime;
        public String method;
        /** Set when the exchange ends: its start times, bytes both ways, 1 exchange, 1 when it failed
         * (no response or a 4xx/5xx code); retries is 1 for an exchange after the session's first. */
        public long startTime;
        public long rangeStart;
        public long bytes;
        public long count;
        public long errors;
        public long retries;

        public void markBegin(long now) {
            beginTime = now;
        }

        public void markEnd(long now) {
            requestStart = now;
        }

        public void markRequest(long now, Request request) {
            requestHeadersEnd = now;
            method = request.method();
        }

        public void markStart(long now) {
            bodyStart = now;
        }

        public void markRange(long bytes, long now) {
            bytesSent = bytes;
            bodyEnd = now;
        }

        public void markHeadersDone(long now) {
            responseHeadersStart = now;
        }

        public void markHeaders(Response response, long now) {
            code = response.code();
            responseHeadersEnd = now;
        }

        public void markResponse(long now) {
            responseBodyStart = now;
        }

        public void markResponseBody(long bytes, long now) {
            bytesReceived = bytes;
            responseBodyEnd = now;
        }

        public void markFinish(long now) {
            finishTime = now;
            startTime = beginTime;
            rangeStart = requestStart;
            bytes = bytesSent + bytesReceived;
            count = 1;
            errors = code == 0 || code >= 400 ? 1 : 0;
        }
    }
}
