/*
 * Runs a subclass's setup at most once per instance. initialize claims the initialized flag under
 * lock, then calls onInitialize outside the lock. Any Throwable it throws is caught, so a failing
 * setup never reaches the caller and is never retried.
 */
package app.ui.helpers;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import app.crash.util.StringDecoder;

/**
 * 应用初始化基类
 *
 * initialize(Application) 只会真正执行一次，具体初始化逻辑由子类在 onInitialize(Application) 中实现。
 */
public abstract class AppInitializer {

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Object lock = new Object();

    static {
        StringDecoder.get("");
    }

    /**
     * 初始化入口
     * 通过同步锁和标志保证只初始化一次
     */
    public final void initialize(Application app) {
        synchronized (lock) {
            if (initialized.get()) {
                // 已初始化，跳过
                return;
            }
            // The flag is set before onInitialize runs, so a setup that failed or is still running
            // counts as done, and later calls return at once.
            initialized.compareAndSet(false, true);
        }

        // 调用子类具体初始化逻辑，异常被包装为失败结果
        Object result;
        try {
            this.onInitialize(app);
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }

        if (result == Unit.INSTANCE) {
            Unit value = (Unit) result;
        }
    }

    /**
     * 子类实现具体初始化逻辑
     */
    public abstract void onInitialize(Application app);
}
