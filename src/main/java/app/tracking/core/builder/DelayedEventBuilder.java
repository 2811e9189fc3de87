package app.tracking.core.builder;

import android.os.Bundle;

/** An event of one log that is sent once prepared; an unprepared builder sends nothing. */
public final class DelayedEventBuilder {
    public final EventBuilder parent;
    public boolean prepared;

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
}
