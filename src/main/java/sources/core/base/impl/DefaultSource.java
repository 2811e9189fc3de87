package sources.core.base.impl;

/**
 * The permission kit's default source: the app itself.
 */
public final class DefaultSource {
    public static final DefaultSource INSTANCE = new DefaultSource();
}
