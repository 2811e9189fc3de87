package app.module.feature.base.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Posted when a result screen closes: whether its task went on, and a code.
 */
public final class ResultEvent {
    public final boolean success;
    public final int code;

    public ResultEvent(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    // Fills in the arguments whose bit is set in mask.
    public ResultEvent(boolean success, int code, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : success, (mask & 2) != 0 ? 0 : code);
    }
}
