package app.core.batch;

/** The queue of records sent at once (ScreenMonitor.recordToTypeOne). */
public final class TypeOneUploader extends BatchUploader2 {
    private static final TypeOneUploader INSTANCE = new TypeOneUploader();

    public static TypeOneUploader getInstance() {
        return INSTANCE;
    }

    private TypeOneUploader() {
        super("type1");
    }
}
