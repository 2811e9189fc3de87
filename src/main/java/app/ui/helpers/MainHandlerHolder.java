/*
 * Holds one Handler bound to the main Looper, created at class load, and exposes it through
 * mainHandler() and through the companion's getHandler(), which return the same object.
 */
package app.ui.helpers;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 主线程 Handler 单例持有者
 *
 * 用途：统一管理全局主线程 Handler 实例，避免重复创建。
 */
public final class MainHandlerHolder {

    /** 主线程 Handler 单例 */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final Handler mainHandler() {
        return handler;
    }

    /** 提供主线程 Handler 访问入口 */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Handler getHandler() {
            return MainHandlerHolder.mainHandler();
        }
    }

    public static final Companion companion = new Companion(null);

}
