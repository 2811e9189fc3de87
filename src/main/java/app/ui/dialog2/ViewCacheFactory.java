/*
 * Creates a new empty SparseArray each time it is invoked. CachedViewHolder passes the shared
 * INSTANCE to lazy, so every holder still gets its own array.
 */
package app.ui.dialog2;

import android.util.SparseArray;
import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewCacheFactory extends Lambda<SparseArray<View>> implements Function0<SparseArray<View>> {
    public static final ViewCacheFactory INSTANCE = new ViewCacheFactory();

    public ViewCacheFactory() {
        // The 0 declares the function's arity: invoke takes no arguments.
        super(0);
    }

    @Override
    public final SparseArray<View> invoke() {
        return new SparseArray();
    }
}
