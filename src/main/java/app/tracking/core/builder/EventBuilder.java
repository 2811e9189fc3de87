package app.tracking.core.builder;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.AppEnv;

/**
 * Sends the analytics events of one log under their codes.
 */
public final class EventBuilder {
    public final String name;
    private final Map<String, Long> timers = new ConcurrentHashMap<>();

    public EventBuilder(String name) {
        this.name = name;
    }

    public final void dispatchWithExtras(int code, Bundle extras) {
        AppEnv.sendEvent(name, code, extras);
    }

    public final void report(int code, Bundle extras) {
        dispatchWithExtras(code, extras);
    }

    /** Starts timing under the key (DelayedEventBuilder.withKey). */
    final void startTimer(String key) {
        timers.put(key, SystemClock.elapsedRealtime());
    }

    /** Milliseconds since the key's timer started, which it ends; 0 when none ran. */
    final long stopTimer(String key) {
        Long start = key != null ? timers.remove(key) : null;
        return start != null ? SystemClock.elapsedRealtime() - start : 0L;
    }

    public final DelayedEventBuilder delayed() {
        return new DelayedEventBuilder(this);
    }
}
