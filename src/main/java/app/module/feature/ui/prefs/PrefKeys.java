package app.module.feature.ui.prefs;

/**
 * Keys of the result screen's per-flow counters.
 */
public final class PrefKeys {
    public static final String FIRST_KEY = "result_first_flow_count";
    public static final String SECOND_KEY = "result_second_flow_count";

    public static String firstKey() {
        return FIRST_KEY;
    }

    public static String secondKey() {
        return SECOND_KEY;
    }
}
