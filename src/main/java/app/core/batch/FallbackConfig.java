package app.core.batch;

/** The main record queue (ScreenMonitor.recordToWorker). */
public final class FallbackConfig extends BatchUploader2 {
    private static final FallbackConfig INSTANCE = new FallbackConfig();

    public static FallbackConfig getInstance() {
        return INSTANCE;
    }

    private FallbackConfig() {
        super("fallback");
    }
}
