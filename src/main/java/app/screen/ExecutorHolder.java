package app.screen;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// One background thread for small housekeeping jobs.
public final class ExecutorHolder {
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
}
