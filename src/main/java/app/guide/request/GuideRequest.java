package app.guide.request;

/**
 * A guide request: the screen that asked and the permission key to guide.
 */
public class GuideRequest<C, K> {
    public final C context;
    public final K key;

    public GuideRequest(C context, K key) {
        this.context = context;
        this.key = key;
    }
}
