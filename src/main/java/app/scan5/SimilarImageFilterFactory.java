/*
 * Supplies the initializer behind ImageScanner.similarFilter: Kotlin's lazy calls invoke once, on
 * the first getValue, and every later read reuses the SimilarImageFilter it returns.
 */
package app.scan5;

import app.cache5.SimilarImageFilter;
import app.cache5.SimilarityPlaceholder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimilarImageFilterFactory extends Lambda<Object> implements Function0<Object> {
    public static final SimilarImageFilterFactory INSTANCE = new SimilarImageFilterFactory();

    public SimilarImageFilterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        ImageScanner scanner = ImageScanner.INSTANCE;
        SimilarityPlaceholder placeholder = ImageScanner.placeholder;
        return new SimilarImageFilter();
    }
}
