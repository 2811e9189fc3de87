/*
 * Sets up request-metrics reporting and screen and session tracking once per process. init
 * installs a cache event callback and creates one instance of the given class under a class lock,
 * then calls flush. flush adds a listener that turns each RequestMetrics into one flat
 * EventReporter.reportDetails call, hands queued entries to ScreenMonitor, and starts
 * ScreenMonitor with the class name. When that start succeeds, SessionTracker is registered for
 * activity lifecycle callbacks; when it fails, init retries once after two seconds on a background
 * thread.
 */
package app.channel.info;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import app.base.BaseAppInfo;
import app.cache.store2.CacheManager;
import app.net.metrics.MetricsListener;
import app.metrics.DnsCallback;
import app.metrics.RequestMetrics;
import app.crash.util.StringDecoder;
import app.screen.ScreenMonitor;
import bolts.Continuation;
import bolts.Task;

public class MetricsBootstrap {
    /**
     * Entries queued for ScreenMonitor; flush passes each one to getStarted and then empties the
     * list.
     */
    public static List<AccountRepository.Entry> infos = new ArrayList<>();
    public static boolean initialized = false;
    public static Class<? extends BaseAppInfo> appInfoClass;

    public static void init(Application application, Class<? extends BaseAppInfo> clazz) {
        // The lock makes the check and the setup atomic, so the callback and the instance are
        // created once; appInfoClass and flush run outside the lock.
        synchronized (MetricsBootstrap.class) {
            if (initialized) {
                return;
            }
            CacheManager.setEventCallback(new CacheManager.EventCallback() {
                @Override
                public void onEvent(String key, int args, Bundle bundle) {
                    // Each cache event goes to the tracker that AccountRepository returns for the
                    // event's key.
                    AccountRepository.getTracker(key).dispatch(args, bundle);
                }
            });
            if (clazz != null) {
                try {
                    // Instantiates the configured class once
                    Class.forName(clazz.getName()).newInstance();
                } catch (Exception ex) {
                    // A failed instantiation throws before initialized is set, so a later init
                    // call tries again.
                    throw new RuntimeException(StringDecoder.decode(""));
                }
            }
            initialized = true;
        }
        appInfoClass = clazz;
        // Only one retry is made; its result is not checked, so if it also fails there is no
        // further attempt.
        if (!flush(application, clazz)) {
            Task.delay(2000L).continueWith(new Continuation() {
                @Override
                public Void then(Task task) {
                    register(application, clazz);
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }
    }

    /**
     * The name is ignored; the result stays true until init has stored the class.
     */
    public static boolean isNotReady(String name) {
        return appInfoClass == null;
    }

    public static boolean register(Application application, Class clazz) {
        return flush(application, clazz);
    }

    /**
     * Returns true only when ScreenMonitor start and saveAccount both finish without an exception;
     * a null clazz throws inside the try and gives false. Each call adds another metrics listener,
     * whatever it returns.
     */
    public static boolean flush(Application application, Class<? extends BaseAppInfo> clazz) {
        MetricsListener.addListener(new DnsCallback() {
            @Override
            public void onMetrics(RequestMetrics metrics) {
                String type = String.valueOf(metrics.type);
                String outcomeText;
                if (metrics.outcome == null) {
                    outcomeText = StringDecoder.decode("");
                } else {
                    outcomeText = metrics.outcome.toString();
                }

                String connectionText;
                if (metrics.connection == null) {
                    connectionText = StringDecoder.decode("");
                } else {
                    connectionText = metrics.connection.toString();
                }

                if (outcomeText.contains(StringDecoder.decode(""))) {
                    // Keeps the text before the first character 63 ('?'), dropping the query part.
                    outcomeText = outcomeText.substring(0, outcomeText.indexOf(63));
                }

                String connectionPath;
                String connectionQuery;
                if (connectionText.contains(StringDecoder.decode(""))) {
                    connectionPath = connectionText.substring(0, connectionText.indexOf(63));
                    // A query is kept only when at least one character follows the '?': "a?b"
                    // gives 3 - 1 = 2 and the query "b", while "a?" gives 1 and the decoded
                    // default.
                    if (connectionText.length() - connectionPath.length() > 1) {
                        connectionQuery = connectionText.substring(connectionText.indexOf(63) + 1, connectionText.length());
                    } else {
                        connectionQuery = StringDecoder.decode("");
                    }
                } else {
                    connectionPath = connectionText;
                    connectionQuery = "";
                }

                String cacheState = StringDecoder.decode(metrics.fromCache ? "" : "");
                String failureMessage;
                if (metrics.failure == null) {
                    failureMessage = StringDecoder.decode("");
                } else {
                    failureMessage = metrics.failure.getMessage();
                }

                int sessionCount = metrics.sessions.size();
                long startTime = metrics.startTime;
                JSONArray addresses = new JSONArray();
                String status = String.valueOf(metrics.status);
                long bytesSent = 0L;
                long bytesReceived = 0L;
                long duration = 0L;
                long phaseBytes = 0L;
                long phaseCount = 0L;
                long rangeStart = 0L;
                long errors = 0L;
                long retries = 0L;
                long phaseStartTime = 0L;
                // Ends up as the flag of the last session; it stays at -100 when there are no
                // sessions.
                byte flag = -100;

                // Totals add up across all sessions: two sessions lasting 120 and 80 give a
                // duration of 200, and byte counts add up over every connection event of every
                // session.
                for(RequestMetrics.TraceSession session : metrics.sessions) {
                    flag = session.flag;
                    duration = duration + session.duration;

                    for(RequestMetrics.ConnectionEvent connectionEvent : session.connections) {
                        bytesSent += connectionEvent.bytesSent;
                        bytesReceived += connectionEvent.bytesReceived;
                        // Connection events without a resolved address add their byte counts but
                        // no address.
                        if (connectionEvent.address != null && connectionEvent.address.getAddress() != null) {
                            addresses.put(connectionEvent.address.getAddress().getHostAddress());
                        }
                    }

                    for(RequestMetrics.Phase phase : session.phases) {
                        rangeStart += phase.rangeStart;
                        phaseBytes += phase.bytes;
                        phaseCount += phase.count;
                        phaseStartTime += phase.startTime;
                        errors += phase.errors;
                        retries += phase.retries;
                    }
                }

                EventReporter.reportDetails(type, outcomeText, flag, sessionCount, bytesSent, bytesReceived, duration, startTime, cacheState, failureMessage, phaseBytes, phaseCount, rangeStart, errors,
                        retries, phaseStartTime, status, connectionQuery, connectionPath);
            }
        });
        Iterator<AccountRepository.Entry> iterator = infos.iterator();

        while (iterator.hasNext()) {
            AccountRepository.Entry entry = iterator.next();
            ScreenMonitor.getInstance().getStarted(entry);
        }

        infos.clear();
        boolean started = false;

        try {
            ScreenMonitor.getInstance().start(clazz.getName());
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), 4);
            ScreenMonitor.getInstance().saveAccount(bundle);
            started = true;
        } catch (Exception e) {
            ;
        }

        // Lifecycle tracking starts only after ScreenMonitor has started; each successful flush
        // registers another SessionTracker.
        if (started) {
            SessionTracker.register(application);
        }

        return started;
    }
}
