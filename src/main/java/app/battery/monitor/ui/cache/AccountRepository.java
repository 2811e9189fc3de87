package app.battery.monitor.ui.cache;

import app.crash.util.StringDecoder;

/** The power-save task screen's keys: its transition extra, and the prefs file and key of its visit. */
public final class AccountRepository {
    public static String getTagA() {
        return StringDecoder.decode("");
    }

    public static String getTagC() {
        return StringDecoder.decode("");
    }

    public static String getTagD() {
        return StringDecoder.decode("");
    }
}
