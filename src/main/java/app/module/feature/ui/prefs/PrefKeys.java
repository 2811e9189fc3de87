package app.module.feature.ui.prefs;

import app.crash.util.StringDecoder;

/**
 * Keys of the result screen's per-flow counters.
 */
public final class PrefKeys {
    public static final String FIRST_KEY = StringDecoder.decode("");
    public static final String SECOND_KEY = StringDecoder.decode("");

    public static String firstKey() {
        return FIRST_KEY;
    }

    public static String secondKey() {
        return SECOND_KEY;
    }
}
