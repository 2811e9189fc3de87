package app.tracking.core.builder;

import android.os.Bundle;

import app.core.AppEnv;

/**
 * Sends the analytics events of one log under their codes.
 */
public final class EventBuilder {
    public final String name;

    public EventBuilder(String name) {
        this.name = name;
    }

    public final void dispatchWithExtras(int code, Bundle extras) {
        AppEnv.sendEvent(name, code, extras);
    }

    public final void report(int code, Bundle extras) {
        dispatchWithExtras(code, extras);
    }

    public final DelayedEventBuilder delayed() {
        return new DelayedEventBuilder(this);
    }
}
