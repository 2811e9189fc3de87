package app.adapter.delegate;

/**
 * 视图类型提供者接口，用于根据数据项返回对应的视图类型
 *
 * @param <T> 数据项的类型
 */
public interface ViewTypeProvider<T> {

    /**
     * 根据数据项返回其视图类型
     *
     * @param item 数据项
     * @return 视图类型
     */
    int getViewType(T item);
}
