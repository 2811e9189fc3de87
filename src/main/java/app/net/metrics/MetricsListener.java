/*
 * Times each stage of an OkHttp call and feeds the timings into one RequestMetrics per listener.
 * When the call ends or fails, it hands that object to every registered DnsCallback. Each event
 * callback reads the elapsed-realtime clock, records its stage number through setStage, and marks
 * the current object in a chain: callStart opens a session, dnsStart or connectStart opens a
 * connection event on it, and connectionAcquired starts a phase that the request and response
 * events fill in. These three objects are shared fields, so events must arrive in OkHttp's order;
 * a phase mark before connectionAcquired would find phase null.
 */
package app.net.metrics;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Call;
import okhttp3.Protocol;
import okhttp3.Connection;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import app.cache.LabelCache;
import app.metrics.DnsCallback;
import app.metrics.RequestMetrics;

public class MetricsListener extends EventListener {

    /**
     * Shared by every listener instance and guarded by synchronizing on the list itself, in both
     * addListener and notifyListeners.
     */
    public static final List<DnsCallback> LISTENERS = new ArrayList<>();
    public final RequestMetrics metrics;

    public RequestMetrics.TraceSession session;
    public RequestMetrics.ConnectionEvent connectionEvent;
    public RequestMetrics.Phase phase;

    /**
     * Number of the last event seen, from 1 at callStart to 20 at callEnd, with 19 for callFailed;
     * it starts at 0, so the first setStage never steps back.
     */
    public int stage;
    // Set while the last response is a 301, so that the call end after it is skipped once; a
    // followed redirect's next response clears it.
    public boolean redirected;

    public MetricsListener(int id, boolean enabled) {
        metrics = new RequestMetrics(enabled);
    }

    /**
     * Calls each callback in turn while holding the list's lock, so a slow callback delays every
     * other notifier and addListener. A callback must not call addListener from inside onMetrics,
     * since adding during the for-each iteration throws ConcurrentModificationException.
     */
    public static void notifyListeners(RequestMetrics metrics) {
        synchronized (LISTENERS) {
            for (DnsCallback listener : LISTENERS) {
                listener.onMetrics(metrics);
            }
        }
    }

    /**
     * Ignores null and any listener already present by equals, so registering the same callback
     * twice still yields one notification per report.
     */
    public static void addListener(DnsCallback listener) {
        if (listener == null) {
            return;
        }
        synchronized (LISTENERS) {
            if (!LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long now = SystemClock.elapsedRealtime();
        connectionEvent.markConnectStart(now);
        setStage(7);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        long now = SystemClock.elapsedRealtime();
        setStage(10);
        phase.markEnd(now);
    }

    @Override
    public void connectionAcquired(Call call, Connection click) {
        super.connectionAcquired(call, click);
        long now = SystemClock.elapsedRealtime();
        setStage(9);
        session.markConnectionAcquired(now);
        // Each acquired connection starts a fresh phase, which the request and response events
        // mark until connectionReleased finishes it.
        phase = session.startPhase();
        phase.markBegin(now);
    }

    @Override
    public void requestBodyEnd(Call call, long bytesRead) {
        super.requestBodyEnd(call, bytesRead);
        long now = SystemClock.elapsedRealtime();
        setStage(13);
        phase.markRange(bytesRead, now);
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        long now = SystemClock.elapsedRealtime();
        setStage(16);
        phase.markResponse(now);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        long now = SystemClock.elapsedRealtime();
        setStage(3);
        connectionEvent.markDnsEnd(now);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        long now = SystemClock.elapsedRealtime();
        setStage(17);
        phase.markResponseBody(byteCount, now);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        long now = SystemClock.elapsedRealtime();
        // Stage 2 means DNS started but dnsEnd never came, so the lookup interval is closed here
        // at the failure time before the failure is recorded.
        if (stage == 2) {
            connectionEvent.markDnsEnd(now);
        }
        setStage(19);
        metrics.recordFailure(ioe, call, now);
        notifyListeners(metrics);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        long now = SystemClock.elapsedRealtime();
        setStage(15);
        metrics.recordResponse(response);
        phase.markHeaders(response, now);
        // Only 301 counts: a 302 or a 200 sets the flag to false.
        redirected = response.code() == 301;
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        long now = SystemClock.elapsedRealtime();
        setStage(14);
        phase.markHeadersDone(now);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
        super.connectStart(call, address, proxy);
        long now = SystemClock.elapsedRealtime();
        setStage(4);
        // OkHttp looks up no name for a literal address, so no DNS start opened the event.
        if (connectionEvent == null) {
            connectionEvent = session.startConnection();
        }
        // When a lookup ran, the event opened in dnsStart is reused here rather than replaced.
        connectionEvent.markRoute(now, address, proxy);
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        long now = SystemClock.elapsedRealtime();
        setStage(5);
        connectionEvent.markSecureStart(now);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake cacheDao) {
        super.secureConnectEnd(call, cacheDao);
        long now = SystemClock.elapsedRealtime();
        setStage(6);
        connectionEvent.markSecureEnd(now);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        long now = SystemClock.elapsedRealtime();
        setStage(8);
        connectionEvent.markConnectStart(now);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        // Runs before the connection event exists; the cached value lands on metrics, not on the
        // event.
        loadCachedConnection(call);
        long now = SystemClock.elapsedRealtime();
        setStage(2);
        // Always replaces any earlier connection event, so a second lookup in the same call starts
        // a separate event in the current session.
        connectionEvent = session.startConnection();
        connectionEvent.markDnsStart(now);
    }

    @Override
    public void connectionReleased(Call call, Connection click) {
        super.connectionReleased(call, click);
        long now = SystemClock.elapsedRealtime();
        setStage(18);
        session.markEnd(now);
        phase.markFinish(now);
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        long now = SystemClock.elapsedRealtime();
        setStage(1);
        metrics.recordConnection(call, now);
        // Opens the first session; later sessions only come from setStage's step back from 18 to
        // 2.
        session = metrics.openSession();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        long now = SystemClock.elapsedRealtime();
        setStage(11);
        phase.markRequest(now, request);
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        long now = SystemClock.elapsedRealtime();
        setStage(12);
        phase.markStart(now);
    }

    // Opens a new session or phase when the events step back to an earlier stage.
    public final void setStage(int stage) {
        // Only two backward steps open new records. Release (18) followed by a new lookup (2)
        // starts a new session, and response body end (17) followed by new request headers (10)
        // starts a new phase on the same session. For example, stage 17 then setStage(10) calls
        // startPhase, while stage 8 then setStage(4) only stores 4.
        if (stage < this.stage) {
            if (this.stage == 18 && stage == 2) {
                session = metrics.openSession();
            } else if (this.stage == 17 && stage == 10) {
                phase = session.startPhase();
            }
        }
        this.stage = stage;
    }

    /**
     * Sets metrics.connection from LabelCache for this call: null or empty text clears it, and
     * otherwise the HttpUrl.parse result is stored, which is null for text that is not a
     * well-formed http or https URL.
     */
    public final void loadCachedConnection(Call call) {
        String cachedInfo = LabelCache.lookup(call);
        if (TextUtils.isEmpty(cachedInfo)) {
            metrics.connection = null;
        } else {
            metrics.connection = HttpUrl.parse(cachedInfo);
        }
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        if (redirected) {
            redirected = false;
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Twenty is the highest stage, so setStage here only stores it and opens nothing.
        setStage(20);
        metrics.recordCallEnd(call, now);
        notifyListeners(metrics);
    }
}
