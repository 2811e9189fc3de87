/*
 * Supplies the initializer behind ImageScanner.dimensionFilter: Kotlin's lazy calls invoke once,
 * on the first getValue, and every later read reuses the DimensionFilter it returns.
 */
package app.scan5;

import app.cache5.DimensionFilter;
import app.cache5.SimilarityPlaceholder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DimensionFilterFactory extends Lambda<Object> implements Function0<Object> {
    public static final DimensionFilterFactory INSTANCE = new DimensionFilterFactory();

    public DimensionFilterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        ImageScanner scanner = ImageScanner.INSTANCE;
        SimilarityPlaceholder placeholder = ImageScanner.placeholder;
        return new DimensionFilter();
    }
}
