/*
 * Schedules Kotlin callbacks on the shared main-thread Handler from MainHandlerHolder, passing the
 * callback itself as the token so cancel can remove its pending runs.
 */
package app.ui.helpers;

import androidx.core.os.HandlerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * UI 线程调度运行器（postDelayed/removeCallbacks）
 */
public final class UiRunner {

    /** 延迟投递回调到主线程（单位毫秒） */
    public static final void runDelayed(long millis, Function0<Unit> callback) {
        HandlerCompat.postDelayed(MainHandlerHolder.companion.getHandler(), () -> run(callback), callback, millis);
    }

    public static final void run(Function0 callback) {
        callback.invoke();
    }

    /** 从主线程 Handler 移除回调 */
    public static final void cancel(Function0<Unit> callback) {
        // Removal matches by token, so it must be the same callback object passed to runDelayed.
        MainHandlerHolder.companion.getHandler().removeCallbacksAndMessages(callback);
    }

    public static final void execute(Function0 callback) {
        callback.invoke();
    }
}
