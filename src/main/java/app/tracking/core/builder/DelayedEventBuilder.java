package app.tracking.core.builder;

import android.os.Bundle;

import app.crash.util.StringDecoder;

/**
 * An event of one log that is sent once prepared (dispatch; an unprepared builder sends nothing),
 * or a timed one: withKey starts a timer, setName picks it again, getDeadline puts its time in.
 */
public final class DelayedEventBuilder {
    public final EventBuilder parent;
    public boolean prepared;
    private String key;

    public DelayedEventBuilder(EventBuilder parent) {
        this.parent = parent;
    }

    public final void prepare() {
        prepared = true;
    }

    public final void dispatch(int code, Bundle extras) {
        if (prepared) {
            parent.dispatchWithExtras(code, extras);
        }
    }

    public final void reset() {
        prepared = false;
        key = null;
    }

    public final void withKey(String key) {
        this.key = key;
        parent.startTimer(key);
    }

    public final void setName(String key) {
        this.key = key;
    }

    /** Puts the milliseconds since the key's withKey into the values and hands them back. */
    public final Bundle getDeadline(Bundle extras) {
        extras.putLong(StringDecoder.decode(""), parent.stopTimer(key));
        return extras;
    }

    public final void send(int code, Bundle extras) {
        parent.dispatchWithExtras(code, extras);
    }
}
