package app.core.batch;

/** The app batch queue; no file of the tree gives it records, so its runs send nothing. */
public final class AppBatcher extends BatchUploader2 {
    public static AppBatcher create() {
        return new AppBatcher();
    }

    private AppBatcher() {
        super("apps");
    }
}
