package app.usertag.work;

import androidx.work.Data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.stats.config.AppConfig2;

/**
 * The user-tag sync's settings: the config it uploads with and the executor its uploads run on;
 * a sync asked for is handed to WorkScheduler at once.
 */
public final class WorkSettings {
    private static final WorkSettings INSTANCE = new WorkSettings();

    private AppConfig2 config;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public static WorkSettings get() {
        return INSTANCE;
    }

    public AppConfig2 getConfig() {
        return config;
    }

    public void setConfig(AppConfig2 config) {
        this.config = config;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    /** Schedules the named sync's upload, with its job data, now. */
    public void setEntry(String name, Data data) {
        WorkScheduler.schedule(data, 0L);
    }
}
