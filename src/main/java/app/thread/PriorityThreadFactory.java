/*
 * Creates threads named prefix-N, numbered from 0 by an atomic counter, so concurrent calls never
 * reuse a number. Each thread sets its own Android priority when it starts; BackgroundExecutor
 * passes 10.
 */
package app.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {
    public final AtomicInteger threadNumber = new AtomicInteger();
    public final String namePrefix;

    public final int priority;

    public PriorityThreadFactory(final String namePrefix, final int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    // Read by the threads this factory creates.
    public static int getPriority(PriorityThreadFactory factory) {
        return factory.priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, this.namePrefix + "-"
                + this.threadNumber.getAndIncrement()) {

            @Override
            public void run() {
                // Set inside run() rather than in newThread because Process.setThreadPriority
                // changes only the calling thread, which here is the new thread.
                Process.setThreadPriority(PriorityThreadFactory.getPriority(PriorityThreadFactory.this));
                super.run();
            }
        };
    }
}
