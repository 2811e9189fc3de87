package app.usertag.work;

import androidx.work.Data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.stats.config.AppConfig2;

/**
 * The user-tag sync's settings: the config it uploads with, the executor its uploads run on and
 * the job data of each sync asked for, which is handed to WorkScheduler at once.
 */
public final class WorkSettings {
    private static final WorkSettings INSTANCE = new WorkSettings();

    private AppConfig2 config;
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Data> entries = new HashMap<>();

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

    public Data getEntry(String name) {
        synchronized (entries) {
            return entries.get(name);
        }
    }

    /** Keeps the sync's job data under its name and schedules the upload now. */
    public void setEntry(String name, Data data) {
        synchronized (entries) {
            entries.put(name, data);
        }
        WorkScheduler.schedule(data, 0L);
    }
}
