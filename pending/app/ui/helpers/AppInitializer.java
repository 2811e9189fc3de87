package app.ui.helpers;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import u924u936u92eu924u92eu924u94du937u94d.u924u936u941u94du92eu937u924u941u941_2;
import u924u936u92eu924u92eu924u94du937u94d.u924u94du935u94du93fu92eu924_2;
import u924u936u92eu924u92eu924u94du937u94d.u92eu94du94du936u94du924_2;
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
            initialized.compareAndSet(false, true);
        }

        // 调用子类具体初始化逻辑，异常被包装为失败结果
        Object result;
        try {
            u924u936u941u94du92eu937u924u941u941_2.u936u930u947u94du924 companion = u924u936u941u94du92eu937u924u941u941_2.शिमर;
            this.onInitialize(app);
            result = u924u94du935u94du93fu92eu924_2.शरे्त;
            u924u936u941u94du92eu937u924u941u941_2.शरे्त(result);
        } catch (Throwable throwable) {
            u924u936u941u94du92eu937u924u941u941_2.u936u930u947u94du924 companion = u924u936u941u94du92eu937u924u941u941_2.शिमर;
            result = u92eu94du94du936u94du924_2.शरे्त(throwable);
            u924u936u941u94du92eu937u924u941u941_2.शरे्त(result);
        }

        u924u936u941u94du92eu937u924u941u941_2.शिमर(result);
        if (u924u936u941u94du92eu937u924u941u941_2.षेवषशष(result)) {
            u924u94du935u94du93fu92eu924_2 value = (u924u94du935u94du93fu92eu924_2) result;
        }
    }

    /**
     * 子类实现具体初始化逻辑
     */
    public abstract void onInitialize(Application app);
}
