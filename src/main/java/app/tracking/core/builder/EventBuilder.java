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
}
