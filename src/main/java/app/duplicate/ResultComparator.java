/*
 * Orders items, cast to ScanItem, by ascending sort key via Kotlin compareValues, which ranks null
 * keys first.
 */
package app.duplicate;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.clean.junk.ScanItem;

public final class ResultComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((ScanItem) t1).getSortKey(), ((ScanItem) t2).getSortKey());
    }
}
