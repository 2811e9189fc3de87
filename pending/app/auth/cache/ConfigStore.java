/*
 * Holds the process-wide setup state. load() stores the task checker once and runs device and
 * network setup on a background task. initAll() and scheduleInit() rebuild the watchers after a
 * delay: refreshWatchers() resets the old ones, creates one per listed class by reflection and
 * starts them. Those watchers can call onKey, which reaches config only after ensureConfig has
 * created it. getTaskChecker returns null until load has run, so refreshWatchers and the
 * background task in initAll depend on load being called first. Static helpers send broadcasts
 * restricted to this package, gated by CacheManager values and a two-second throttle.
 */
package app.auth.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.analytics.events.EventReporter;
import app.auth.events.ChangeReporter;
import app.cache.ops.ListCache;
import app.push.receiver.ActionReceiver;
import app.analytics.startup.LaunchTask;
import app.analytics.startup.StartupTask;
import app.config.AppInfoProviderTaskChecker;
import app.config.BaseTaskChecker;
import app.core.AppEnv;
import app.core.device.BaseDao;
import app.core.device.DeviceInfo;
import app.core.device.DeviceRecorder;
import app.core.device.FileWriteTask;
import app.device.util.SystemInfoStore;
import app.net.netinfo.NetworkUtils;
import app.install.state.CacheManager;
import app.crash.util.StringDecoder;
import app.stats.core.OaidProvider;
import app.flags.FeatureFlags;
import app.image.cache.CacheDirs;
import app.stats.client.StatsReporter;
import app.stats.config.UserTagManager;
import bolts.Continuation;
import bolts.Task;

public class ConfigStore {
    public static final ConfigStore INSTANCE = new ConfigStore();
    /**
     * A single-thread executor, so StartupTask and LaunchTask run in the order they are submitted.
     * scheduleInit also hands it to UserTagManager.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Checked and set under this object's lock in load, so only the first call stores a checker.
     */
    public boolean initialized = false;
    /**
     * Null until ensureConfig creates it. onKey and sendChangeDelayed both check it for null.
     */
    public EventRelay config;
    public BaseTaskChecker taskChecker;
    public List<BaseWatcher> watchers = new ArrayList<>();
    /**
     * Time in milliseconds of the last broadcast that sendSyncIntent actually sent. It is static
     * and shared by every caller.
     */
    public static long lastSendTime = 0L;
    /**
     * The order of this array is the order in which refreshWatchers creates and starts the
     * watchers.
     */
    public final Class<?>[] watcherClasses;

    public ConfigStore() {
        // Internal builds put AppSettingsLauncher first. Other builds get only the remaining two
        // watchers.
        if (AppEnv.isInternalBuild()) {
            watcherClasses = new Class[]{AppSettingsLauncher.class, PreferenceWatcher.class, ListWatcher.class};
        } else {
            watcherClasses = new Class[]{PreferenceWatcher.class, ListWatcher.class};
        }
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void scheduleInit() {
        // ensureConfig runs synchronously here, so config already exists before any watcher
        // started 500 ms later can call onKey.
        ensureConfig();
        Task.delay(500L).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) {
                AppInfoProvider.refresh();
                UserTagManager.setExecutor(executor);
                UserTagManager.init(taskChecker);
                refreshWatchers();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Device recording and checker-driven setup run on a background task, while the watcher
     * rebuild is scheduled separately after 700 ms. Nothing orders these two tasks against each
     * other.
     */
    public void initAll() {
        if (!AppEnv.isMainThread()) {
            CacheManager.putLong(StringDecoder.decode(""), 1L);
        }
        BaseDao.initDao(AppEnv.getContext2());
        Task.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                CacheManager.putLong(StringDecoder.decode(""), 1L);
                DeviceRecorder.record(AppEnv.getContext2());
                BaseTaskChecker checker = ConfigStore.getInstance().getTaskChecker();
                // Reporting runs whenever a sync is needed, except on internal builds that have
                // the restricted flag set.
                if (checker.needsSync() && (!AppEnv.isInternalBuild() || !FeatureFlags.isRestricted())) {
                    EventReporter.report(AppEnv.getContext2(), AppEnv.getAppKey(), AppEnv.getRegion());
                }
                // OAID init needs both the checker's flush flag and Android 8.0 (API 26) or later.
                if (checker.needsFlush() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    OaidProvider.init();
                }
                if (checker.needsPrefetch() && !FeatureFlags.isRestricted()) {
                    NetworkUtils.refreshNetwork();
                    FileWriteTask.init(AppEnv.getContext2());
                    FileWriteTask.register(AppEnv.getContext2());
                }
                if (checker.needsInit()) {
                    ListCache.flush();
                }
                return true;
            }
        }, Task.BACKGROUND_EXECUTOR);
        Task.delay(700L).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) {
                refreshWatchers();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    public final void ensureConfig() {
        // config is created on non-debug builds, and on debug builds only inside the test
        // environment. Otherwise it stays null and onKey does nothing.
        if (!AppEnv.isDebugBuild() || AppEnv.isTestEnv()) {
            config = new EventRelay();
        }
    }

    /**
     * Only the first call has any effect. Later calls return early and keep the first checker,
     * even if they pass a different one.
     */
    public void load(final BaseTaskChecker checker) {
        synchronized (this) {
            if (initialized) {
                return;
            }
            taskChecker = checker;
            initialized = true;
        }
        // Runs on the UI thread once the background setup finishes. It runs the checker only in
        // the main process, and only if the checker is an AppInfoProviderTaskChecker.
        Continuation<Boolean, Object> continuation = new Continuation<Boolean, Object>() {
            @Override
            public Object then(Task<Boolean> task) {
                if (AppEnv.isMainProcess()
                        && checker instanceof AppInfoProviderTaskChecker) {
                    ((AppInfoProviderTaskChecker) checker).run();
                }
                return null;
            }
        };
        Task.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Context context = AppEnv.getContext2();
                // Device info is built here only when SystemInfoStore is not yet ready.
                if (!SystemInfoStore.isReady()) {
                    new DeviceInfo(context).init();
                }
                ActionReceiver.register(context);
                if (taskChecker.needsFlush() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    OaidProvider.init();
                }
                if (taskChecker.needsInit()) {
                    ListCache.flush();
                }
                if (taskChecker.needsPrefetch() && !FeatureFlags.isRestricted()) {
                    NetworkUtils.refreshNetwork();
                    FileWriteTask.init(context);
                    FileWriteTask.register(context);
                }
                CacheDirs.prepare(context);
                return true;
            }
        }, Task.BACKGROUND_EXECUTOR)
                .continueWith(continuation, Task.UI_THREAD_EXECUTOR);
        if (AppEnv.isMainProcess()) {
            executor.execute(new StartupTask());
        }
        // This report runs on the calling thread right away; it does not wait for the background
        // setup above to finish.
        if (!taskChecker.needsSetup()) {
            StatsReporter.report(taskChecker.getKey(), taskChecker.getValue(), taskChecker.getStamp());
        }
    }

    public void onKey(String key) {
        if (config != null) {
            config.setup(key);
        }
    }

    public BaseTaskChecker getTaskChecker() {
        // Reads the singleton's field, so it returns the same checker no matter which instance it
        // is called on.
        return ConfigStore.INSTANCE.taskChecker;
    }

    public static void notifyChange(String key) {
        sendChange(key);
    }

    public static void sendSyncIntent() {
        if (AppEnv.isDebugBuild()) {
            long buildVersion = AppEnv.getBuildTime();
            // A build time of 0 never blocks the broadcast. For example, build time 5 with version
            // code 4 counts as a mismatch, and debug builds then return early.
            boolean mismatch = buildVersion != 0 && AppEnv.getVersionCode() != buildVersion;
            if (mismatch) {
                return;
            }
        }
        // A stored value of exactly 2 suppresses the sync broadcast.
        if (CacheManager.getInt(StringDecoder.decode(""), 0L)
                == 2) {
            return;
        }
        final long now = System.currentTimeMillis();
        // A zero or negative diff, such as after a clock change, is not throttled.
        long diff = now - lastSendTime;
        // Throttle broadcasts to at most one every two seconds
        if (diff > 0 && diff <= TimeUnit.SECONDS.toMillis(2L)) {
            return;
        }
        // Only a broadcast that is sent updates this time, so dropped calls do not extend the
        // window. For example, a send at 10000 ms means 11500 is dropped (diff 1500) and 12100
        // goes out (diff 2100).
        lastSendTime = now;
        Context context = AppEnv.getContext2();
        Intent intent = new Intent(StringDecoder.decode(""));
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public void runLaunch(String appId, boolean status) {
        executor.execute(new LaunchTask(appId, status));
    }

    /**
     * Synchronized so that calls from scheduleInit and initAll on background threads cannot
     * interleave their changes to the list.
     */
    public synchronized void refreshWatchers() {
        // Removing from the back keeps each index valid after a removal. Each removed watcher is
        // unregistered from its preference file.
        for (int i = watchers.size() - 1; i >= 0; i--) {
            watchers.remove(i).reset();
        }
        for (int i = 0; i < watcherClasses.length; i++) {
            Class<?> clazz = watcherClasses[i];
            // ListWatcher is only created when the checker asks for init
            if (clazz.getName().equals(ListWatcher.class.getName())
                    && !getTaskChecker().needsInit()) {
                continue;
            }
            try {
                // newInstance needs an accessible no-argument constructor. A class that fails to
                // instantiate is skipped, and the other watchers are still started.
                watchers.add((BaseWatcher) clazz.newInstance());
            } catch (Exception e) {
            }
        }
        for (BaseWatcher job : watchers) {
            job.start();
        }
    }

    /**
     * Reports the id through ChangeReporter, then broadcasts it as an extra to this package only.
     */
    public static void sendChange(String id) {
        Context context = AppEnv.getContext2();
        ChangeReporter.report(context, id);
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), id);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendBootIntent() {
        // Any positive stored value means the boot broadcast is skipped.
        if (CacheManager.getInt(StringDecoder.decode(""),
                0L) > 0) {
            return;
        }
        Context context = AppEnv.getContext2();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendChangeDelayed(final String id) {
        final ConfigStore cfg = ConfigStore.getInstance();
        if (cfg.config == null) {
            // When config is still null, this waits three seconds and then sends without checking
            // config again. Otherwise it sends at once.
            Task.delay(3000L).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) {
                    notifyChange(id);
                    return null;
                }
            });
        } else {
            sendChange(id);
        }
    }
}
