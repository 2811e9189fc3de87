package app.net.metrics;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import http.BaseDao;
import http.CacheDao;
import http.Call;
import http.ChargeSegment;
import http.DebugLog;
import http.PayOutcome;
import http.Request;
import http.Response;

import app.cache.LabelCache;
import app.metrics.DnsCallback;
import app.metrics.RequestMetrics;

/**
 * One instance per call. Each event is timed into metrics, and stage holds the number of the last
 * event, from 1 at call start to 20 at call end.
 */
public class MetricsListener extends BaseDao {

    /**
     * Shared by every listener. All access synchronizes on the list itself.
     */
    public static final List<DnsCallback> LISTENERS = new ArrayList<>();
    public final RequestMetrics metrics;

    public RequestMetrics.TraceSession session;
    public RequestMetrics.ConnectionEvent connectionEvent;
    public RequestMetrics.Phase phase;

    public int stage;
    // Set by a 301 response so that the following call end is skipped once.
    public boolean redirected;

    public MetricsListener(int id, boolean enabled) {
        metrics = new RequestMetrics(enabled);
    }

    public static void notifyListeners(RequestMetrics metrics) {
        // Callbacks run while the lock is held, so addListener on another thread waits until every
        // callback returns.
        synchronized (LISTENERS) {
            for (DnsCallback listener : LISTENERS) {
                listener.onMetrics(metrics);
            }
        }
    }

    public static void addListener(DnsCallback listener) {
        if (listener == null) {
            return;
        }
        synchronized (LISTENERS) {
            // Null and already registered listeners are ignored, so each listener is notified once
            // per report.
            if (!LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
        }
    }

    @Override
    public void onConnectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, ChargeSegment protocol, IOException ioe) {
        super.onConnectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long now = SystemClock.elapsedRealtime();
        connectionEvent.markConnectStart(now);
        setStage(7);
    }

    @Override
    public void onPhaseEnd(Call call) {
        super.onPhaseEnd(call);
        long now = SystemClock.elapsedRealtime();
        // Stage is set before the end mark, so after a step back from 17 the end lands on the
        // newly started phase.
        setStage(10);
        phase.markEnd(now);
    }

    @Override
    public void onConnectionAcquired(Call call, DebugLog click) {
        super.onConnectionAcquired(call, click);
        long now = SystemClock.elapsedRealtime();
        setStage(9);
        session.markConnectionAcquired(now);
        phase = session.startPhase();
        phase.markBegin(now);
    }

    @Override
    public void onRangeEnd(Call call, long bytesRead) {
        super.onRangeEnd(call, bytesRead);
        long now = SystemClock.elapsedRealtime();
        setStage(13);
        phase.markRange(bytesRead, now);
    }

    @Override
    public void onResponseStart(Call call) {
        super.onResponseStart(call);
        long now = SystemClock.elapsedRealtime();
        setStage(16);
        phase.markResponse(now);
    }

    @Override
    public void onDnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.onDnsEnd(call, domainName, inetAddressList);
        long now = SystemClock.elapsedRealtime();
        setStage(3);
        connectionEvent.markDnsEnd(now);
    }

    @Override
    public void onResponseBody(Call call, long byteCount) {
        super.onResponseBody(call, byteCount);
        long now = SystemClock.elapsedRealtime();
        setStage(17);
        phase.markResponseBody(byteCount, now);
    }

    @Override
    public void onCallFailed(Call call, IOException ioe) {
        super.onCallFailed(call, ioe);
        long now = SystemClock.elapsedRealtime();
        // Checked before the stage is overwritten, so a failure during the DNS lookup still closes
        // the DNS timing.
        if (stage == 2) {
            connectionEvent.markDnsEnd(now);
        }
        setStage(19);
        metrics.recordFailure(ioe, call, now);
        notifyListeners(metrics);
    }

    @Override
    public void onResponseHeaders(Call call, Response response) {
        super.onResponseHeaders(call, response);
        long now = SystemClock.elapsedRealtime();
        setStage(15);
        metrics.recordResponse(response);
        phase.markHeaders(response, now);
        if (response.code() == 301) {
            redirected = true;
        }
    }

    @Override
    public void onRequestDone(Call call) {
        super.onRequestDone(call);
        long now = SystemClock.elapsedRealtime();
        setStage(14);
        phase.markHeadersDone(now);
    }

    @Override
    public void onRouteSelected(Call call, InetSocketAddress address, Proxy proxy) {
        super.onRouteSelected(call, address, proxy);
        long now = SystemClock.elapsedRealtime();
        setStage(4);
        connectionEvent.markRoute(now, address, proxy);
    }

    @Override
    public void onSecureConnectStart(Call call) {
        super.onSecureConnectStart(call);
        long now = SystemClock.elapsedRealtime();
        setStage(5);
        connectionEvent.markSecureStart(now);
    }

    @Override
    public void onSecureConnectEnd(Call call, CacheDao cacheDao) {
        super.onSecureConnectEnd(call, cacheDao);
        long now = SystemClock.elapsedRealtime();
        setStage(6);
        connectionEvent.markSecureEnd(now);
    }

    @Override
    public void onConnectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, ChargeSegment protocol) {
        super.onConnectStart(call, inetSocketAddress, proxy, protocol);
        long now = SystemClock.elapsedRealtime();
        setStage(8);
        connectionEvent.markConnectStart(now);
    }

    @Override
    public void onDnsStart(Call call, String domainName) {
        super.onDnsStart(call, domainName);
        // Clears metrics.connection when the lookup is empty, so a value from an earlier lookup is
        // not kept.
        loadCachedConnection(call);
        long now = SystemClock.elapsedRealtime();
        setStage(2);
        // Each DNS start opens a new connection event, and the connect and handshake marks that
        // follow write into it.
        connectionEvent = session.startConnection();
        connectionEvent.markDnsStart(now);
    }

    @Override
    public void onConnectionReleased(Call call, DebugLog click) {
        super.onConnectionReleased(call, click);
        long now = SystemClock.elapsedRealtime();
        setStage(18);
        // Session end is marked here. A DNS start after this is a step back from 18, and setStage
        // reopens a session.
        session.markEnd(now);
        phase.markFinish(now);
    }

    @Override
    public void onCallStart(Call call) {
        super.onCallStart(call);
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so differences between
        // marks are real durations.
        long now = SystemClock.elapsedRealtime();
        setStage(1);
        metrics.recordConnection(call, now);
        // Phases and connection events are created from this session, so it must exist before
        // them.
        session = metrics.openSession();
    }

    @Override
    public void onRequestHeaders(Call call, Request request) {
        super.onRequestHeaders(call, request);
        long now = SystemClock.elapsedRealtime();
        setStage(11);
        phase.markRequest(now, request);
    }

    @Override
    public void onRequestBody(Call call) {
        super.onRequestBody(call);
        long now = SystemClock.elapsedRealtime();
        setStage(12);
        phase.markStart(now);
    }

    // Opens a new session or phase when the events step back to an earlier stage.
    public final void setStage(int stage) {
        // Only a step back to an earlier stage number can open a session or phase. Moving forward
        // never does.
        if (stage < this.stage) {
            if (this.stage == 18 && stage == 2) {
                session = metrics.openSession();
            } else if (this.stage == 17 && stage == 10) {
                phase = session.startPhase();
            }
        }
        // Stored even on a step back, so the next comparison is against the latest event.
        this.stage = stage;
    }

    public final void loadCachedConnection(Call call) {
        String cachedInfo = LabelCache.lookup(call);
        if (TextUtils.isEmpty(cachedInfo)) {
            metrics.connection = null;
        } else {
            metrics.connection = PayOutcome.parse(cachedInfo);
        }
    }

    @Override
    public void onCallEnd(Call call) {
        super.onCallEnd(call);
        // The flag is cleared first, so only the call end right after a 301 is skipped. Nothing is
        // recorded or notified for that end.
        if (redirected) {
            redirected = false;
            return;
        }
        long now = SystemClock.elapsedRealtime();
        setStage(20);
        metrics.recordCallEnd(call, now);
        notifyListeners(metrics);
    }
}
