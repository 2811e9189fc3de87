/*
 * Lazily creates one shared background service: a thread pool fed by a bounded queue, plus a
 * started HandlerThread. getInstance() uses double-checked locking on the volatile instance field,
 * so concurrent first calls build only one instance. submit() hands runnables to the pool, and
 * getHandlerThread() returns the looper thread.
 */
package app.thread;

import android.os.HandlerThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.crash.util.StringDecoder;

public final class BackgroundExecutor {
    public static volatile BackgroundExecutor instance;

    public HandlerThread handlerThread;

    public BlockingQueue<Runnable> queue = null;
    public ThreadPoolExecutor executor = null;

    public BackgroundExecutor() {
        this.queue = new LinkedBlockingQueue<Runnable>(8);

        // The pool keeps 5 core threads and adds more, up to 16, only after the 8-slot queue is
        // full; extra threads end after 30 idle seconds. With 16 threads busy and 8 tasks queued,
        // a 25th task is rejected.
        this.executor = new ThreadPoolExecutor(5, 16, 30L, TimeUnit.SECONDS, this.queue, new PriorityThreadFactory(StringDecoder.text(""), 10));

        this.handlerThread = new HandlerThread(StringDecoder.text(""));
        // Started here so callers get a running thread whose looper is ready to use.
        this.handlerThread.start();
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }
    // Returns null when the pool rejects the task.
    public Future<?> submit(final Runnable runnable) {
        try {
            return this.executor.submit(runnable);
        } catch (RejectedExecutionException e) {
            return null;
        }
    }
    public static HandlerThread getHandlerThread() {
        return getInstance().handlerThread;
    }

}
