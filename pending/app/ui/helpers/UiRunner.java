package app.ui.helpers;

import u924u936u92eu924u92eu924u94du937u94d.u924u94du935u94du93fu92eu924_2;
import u924u936u92eu924u92eu924u94du937u94d.u936u93fu94du941u93fu94du92eu947u94d.u937u937u93eu92eu94du947u936u924u930.u936u930u947u94du924;

/**
 * UI 线程调度运行器（postDelayed/removeCallbacks）
 */
public final class UiRunner {

    /** 延迟投递回调到主线程（单位毫秒） */
    public static final void runDelayed(long millis, u936u930u947u94du924<u924u94du935u94du93fu92eu924_2> callback) {
        MainHandlerHolder.companion.getHandler().postDelayed(() -> run(callback), millis);
    }

    public static final void run(u936u930u947u94du924 callback) {
        callback.invoke();
    }

    /** 从主线程 Handler 移除回调 */
    public static final void cancel(u936u930u947u94du924<u924u94du935u94du93fu92eu924_2> callback) {
        MainHandlerHolder.companion.getHandler().removeCallbacks(() -> execute(callback));
    }

    public static final void execute(u936u930u947u94du924 callback) {
        callback.invoke();
    }
}
