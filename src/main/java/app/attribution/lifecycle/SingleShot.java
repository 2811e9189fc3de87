/*
 * Runs an action at most once per process. A static flag is checked and set under a lock by the
 * first caller, and every later call returns without invoking its action, whatever attribution it
 * passes.
 */
package app.attribution.lifecycle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SingleShot {

    // 单例实例
    public static final SingleShot INSTANCE = new SingleShot();

    // 用于标记是否已经执行
    public static final AtomicBoolean STARTED = new AtomicBoolean(false);

    // 创建 ReentrantLock 实例
    public static final ReentrantLock LOCK = new ReentrantLock();

    public final void runOnce(
            Naturalness attribution,
            Function1<? super Naturalness, Unit> action) {
        Intrinsics.checkParameterIsNotNull(attribution, "attribution");
        Intrinsics.checkParameterIsNotNull(action, "action");
        LOCK.lock();
        try {
            if (STARTED.get())
                return;
            else
                STARTED.compareAndSet(false, true);
        } finally {
            LOCK.unlock();
        }
        // The action runs after the lock is released. The flag stays set even if the action
        // throws, so a failed first run is never retried.
        action.invoke(attribution);
    }
}
