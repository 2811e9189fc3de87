package app.cache.text;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The crash SDK's background thread: runs its work, now or after a delay. */
public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void execute(Runnable task, long delayMs) {
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
