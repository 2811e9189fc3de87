package app.ui2;

/**
 * The page a GateHost fragment is.
 */
public enum AppEntry {
    HOME,
    CHART,
    STATS,
    DEFAULT,
    SELECTED,
    RESET
}
