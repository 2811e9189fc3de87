/*
 * Supplies the initializer behind ImageScanner.albumCache: Kotlin's lazy calls invoke once, on the
 * first getValue, and every later read reuses the AlbumCacheBuilder it returns.
 */
package app.scan5;

import app.cache5.AlbumCacheBuilder;
import app.cache5.SimilarityPlaceholder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlbumCacheFactory extends Lambda<Object> implements Function0<Object> {
    public static final AlbumCacheFactory INSTANCE = new AlbumCacheFactory();

    public AlbumCacheFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        ImageScanner scanner = ImageScanner.INSTANCE;
        SimilarityPlaceholder placeholder = ImageScanner.placeholder;
        return new AlbumCacheBuilder();
    }
}
