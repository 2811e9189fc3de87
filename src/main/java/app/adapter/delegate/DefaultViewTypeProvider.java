/*
 * Maps every item to view type 0, so all items share one type.
 */
package app.adapter.delegate;

public final class DefaultViewTypeProvider<T> implements ViewTypeProvider<T> {
    @Override
    public int getViewType(T item) {
        return 0;
    }
}
