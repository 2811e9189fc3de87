/*
 * Lets list models report an int view type that tells row kinds apart.
 */
package app.ui.model;

/**
 * 列表基础使用接口
 * 用于标记不同的ViewType，以便在列表中进行区分显示
 */
public interface BaseTaskChecker {

    int getViewType();
}
