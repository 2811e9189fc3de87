package app.base;

public class TimeWindow {

    public static long durationOf(int index) {
        return AppConfig2.durationAt(index);
    }

    public static long durationOf(AppConfig2 cfg) {
        // the index lookup's result is discarded and its failures ignored
        try {
            durationOf(cfg.ordinal());
        } catch (Exception e) {
        }
        return cfg.duration();
    }
}
