package app.core.batch;

/** A second scheduled queue; no file of the tree gives it records, so its runs send nothing. */
public final class TypeTwoUploader extends BatchUploader2 {
    public static TypeTwoUploader create() {
        return new TypeTwoUploader();
    }

    private TypeTwoUploader() {
        super("type2");
    }
}
