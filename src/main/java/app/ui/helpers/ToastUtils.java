package app.ui.helpers;

import android.content.Context;

/**
 * Toast 工具类，转发给 ToastCompat 展示
 */
public final class ToastUtils {
    /**
     * 展示 Toast
     */
    public static final void show(Context context, String message, int duration) {
        ToastCompat.show(context, message, duration);
    }

    /**
     * Kotlin 调用方省略 duration 时的入口：0（Toast.LENGTH_SHORT）
     */
    public static final void show(Context context, String message) {
        show(context, message, 0);
    }

    /**
     * 默认参数入口：未指定 duration 时使用 0（Toast.LENGTH_SHORT）
     */
    public static void show$default(Context context, String message, int duration, int mask, Object marker) {
        show(context, message, (mask & 4) != 0 ? 0 : duration);
    }
}
