package exec;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs background work on named pools; the image pool loads and decodes images. */
public final class TaskExecutor {
    public static final int DEFAULT_POOL = 0;
    public static final int IMAGE_POOL = 1;

    public static final ExecutorService DEFAULT = Executors.newCachedThreadPool();
    public static final ExecutorService IMAGES = Executors.newFixedThreadPool(2);

    public static <T> Future<T> execute(Callable<T> task, int pool) {
        return (pool == IMAGE_POOL ? IMAGES : DEFAULT).submit(task);
    }
}
