package tracking.client.core;

import app.tracking.core.builder.EventBuilder;

public final class EventBuilders {
    public static EventBuilder create(String name) {
        return new EventBuilder(name);
    }
}
