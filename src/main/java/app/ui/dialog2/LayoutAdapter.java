/*
 * Binds rows that all come from one layout resource. Each holder is a plain CachedViewHolder
 * around the inflated layout, so subclasses only implement bindView.
 */
package app.ui.dialog2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import app.crash.util.StringDecoder;

public abstract class LayoutAdapter<T> extends BaseHolderAdapter<T, CachedViewHolder<T>> {
    public final int layoutId;

    public LayoutAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public CachedViewHolder<T> createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decode(""));
        // With attachToRoot false, the parent supplies layout params but the view is not added to
        // it; RecyclerView attaches it later.
        View view = layoutInflater.inflate(this.layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return new CachedViewHolder<>(view);
    }
}
