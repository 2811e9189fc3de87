package app.access.permission.handler.guide;

/**
 * Kinds of user interaction the permission guide distinguishes.
 */
public enum GuideAction {
    /**
     * 点击事件
     */
    CLICK(),
    /**
     * 翻页到APP页面事件
     */
    TURN_PAGE_CLICK_APP(),
    /**
     * 翻页到Permission页面事件
     */
    TURN_PAGE_CLICK_PERMISSION(),
    /**
     * 滑动到APP页面事件
     */
    SCROLL_CLICK_APP(),
    /**
     * 滑动到Permission页面事件
     */
    SCROLL_CLICK_PERMISSION()
}
