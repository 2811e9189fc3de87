/*
 * Declares a registry that pairs each data class with a delegate and a view-type provider, and
 * looks entries up by class or by position index.
 */
package app.adapter.delegate;

/**
 * 代理管理器接口，负责注册和查询 ViewType、ViewTypeProvider 与 Delegate 的映射
 */
public interface DelegateManager {

    <T> void register(
            Class<? extends T> viewType,
            AdapterDelegate<T, ?> delegate,
            ViewTypeProvider<T> provider
    );

    int findIndex(Class<?> viewType);

    boolean remove(Class<?> viewType);

    AdapterDelegate<?, ?> getDelegate(int index);

    ViewTypeProvider<?> getProvider(int index);
}
