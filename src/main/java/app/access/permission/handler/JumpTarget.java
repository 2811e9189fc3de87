/*
 * Screens a permission jump can lead to, as strategies report after opening one.
 */
package app.access.permission.handler;

/**
 * 跳转目标页
 */
public enum JumpTarget {
    TO_ERROR,
    TO_SETTING,
    TO_PERMISSION_INFO,
    TO_WINDOW_MANAGER,
    ;
}
