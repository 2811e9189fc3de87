package app.cache3;

/** A packed crash report: the zip and, apart, its serialized properties. */
public class BytePair {
    public final byte[] content;
    public final byte[] props;

    public BytePair(byte[] content, byte[] props) {
        this.content = content;
        this.props = props;
    }
}
