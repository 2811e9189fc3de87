/*
 * Keeps three parallel lists in which one index holds a registered class, its delegate and its
 * provider. register appends to all three and remove deletes the same index from each, so the
 * lists stay aligned and an index from findIndex is valid for getDelegate and getProvider. Lookup
 * prefers an exact class match before the first registered supertype.
 */
package app.adapter.delegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理管理器实现，管理 ViewType 与 AdapterDelegate 及 ViewTypeProvider 的映射关系
 */
public class DelegateManagerImpl implements DelegateManager {

    public final List<Class<?>> viewTypes;
    public final List<AdapterDelegate<?, ?>> delegates;
    public final List<ViewTypeProvider<?>> providers;

    public DelegateManagerImpl() {
        this.viewTypes = new ArrayList<>();
        this.delegates = new ArrayList<>();
        this.providers = new ArrayList<>();
    }

    @Override
    public <T> void register(
            Class<? extends T> viewType,
            AdapterDelegate<T, ?> delegate,
            ViewTypeProvider<T> provider
    ) {
        viewTypes.add(viewType);
        delegates.add(delegate);
        providers.add(provider);
    }

    @Override
    public int findIndex(Class<?> viewType) {
        // An exact match wins even over an earlier supertype: after registering Object and then
        // String, looking up String gives 1, not 0.
        int index = viewTypes.indexOf(viewType);
        if (index != -1) {
            return index;
        }
        // The fallback returns the first registered class that is a superclass or interface of the
        // query, or -1 if none is.
        for (int i = 0; i < viewTypes.size(); i++) {
            if (viewTypes.get(i).isAssignableFrom(viewType)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean remove(Class<?> viewType) {
        boolean removed = false;
        int index;
        // This loops because register accepts duplicates, and each pass removes one matching entry
        // from all three lists.
        while ((index = viewTypes.indexOf(viewType)) != -1) {
            viewTypes.remove(index);
            delegates.remove(index);
            providers.remove(index);
            removed = true;
        }
        return removed;
    }

    @Override
    public AdapterDelegate<?, ?> getDelegate(int index) {
        return delegates.get(index);
    }

    @Override
    public ViewTypeProvider<?> getProvider(int index) {
        return providers.get(index);
    }
}
