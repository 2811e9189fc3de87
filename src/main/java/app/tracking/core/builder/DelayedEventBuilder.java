package app.tracking.core.builder;

import android.os.Bundle;

import app.crash.util.StringDecoder;

/**
 * An event of one log that is sent once prepared (dispatch; an unprepared builder sends nothing),
 * or a timed one: withKey starts a timer, setName ends it, getDeadline puts its time in.
 */
public final class DelayedEventBuilder {
    public final EventBuilder parent;
    public boolean prepared;
    private long elapsed;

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
        elapsed = 0L;
    }

    public final void withKey(String key) {
        parent.startTimer(key);
    }

    /** Ends the key's timer, keeping the milliseconds since its withKey. */
    public final void setName(String key) {
        elapsed = parent.stopTimer(key);
    }

    /** Puts the time setName kept into the values and hands them back. */
    public final Bundle getDeadline(Bundle extras) {
        extras.putLong(StringDecoder.decode(""), elapsed);
        return extras;
    }

    public final void send(int code, Bundle extras) {
        parent.dispatchWithExtras(code, extras);
    }
}
