package app.battery.monitor.ui.cache;

/** The power-save task screen's keys: its transition extra, and the prefs file and key of its visit. */
public final class AccountRepository {
    public static String getTagA() {
        return "transition_id";
    }

    public static String getTagC() {
        return "power_save_task";
    }

    public static String getTagD() {
        return "visited";
    }
}
