/*
 * Keeps one process-wide monitor that turns app events into SystemInfo records for two upload
 * queues (worker and typeOne) and drives several batch schedulers. start() builds the channel
 * proxy and posts a one-time setup to the worker: it registers a receiver, collects key constants,
 * updates cached flags and schedules each scheduler after a delay. Later foreground and
 * connectivity broadcasts come back through that receiver and reschedule the same schedulers with
 * a shorter delay. Most public entry points do nothing while AppConfig2.enabled is off, and
 * recording assumes start() has already set channelProxy.
 */
package app.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.Display;

import app.model.SystemInfo;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.util.PercentBucket;
import app.device.util.DeflateCompressor;
import app.base.util.PrefStore;
import app.base.util.AdPolicy;
import app.base.util.PrefKeys;
import app.base.util.CachedFlags;
import app.base.util.TimeCheck;
import app.device.info.DefaultInfoProvider;
import app.base.util.BundleUtils;
import app.base.util.FileCacheManager;
import app.bundle.validation.BundleValidator;
import sdk.base.common.AppConfig2;
import app.auth.cache.KeyConstants;
import sdk.base.common.writer.BundleWriter;
import app.cache.store2.CacheManager;
import app.stats.config.UserTagManager;
import app.channel.info.ChannelInfoProxy;
import app.channel.info.ChannelResolver;
import app.channel.info.EventReporter;
import app.core.AppEnv;
import app.core2.StringTable;
import app.core.batch.AppBatcher;
import app.batch.AppSettingsLauncher;
import app.batch.BaseTaskChecker;
import app.core.batch.BatchUploader2;
import app.core.batch.FallbackConfig;
import app.core.batch.RetryScheduler;
import app.core.batch.TypeOneUploader;
import app.core.batch.TypeTwoUploader;
import app.crash.util.StringDecoder;
import app.report.ScreenReporter;

public class ScreenMonitor {
    private ChannelInfoProxy channelProxy;
    private List<BundleWriter> writers;
    /**
     * Maps a level key to its latest value; putLevel replaces the entry for a repeated key rather
     * than adding to it.
     */
    private SparseIntArray levelCounts;
    private FallbackConfig worker;
    private TypeOneUploader typeOne;
    private TypeTwoUploader typeTwo;
    private AppBatcher appBatcher;
    private AppSettingsLauncher appSettings;
    private AccountRepository accountRepo;
    /**
     * Filled by collectKeys from constant values; it is a synchronized set, so the reflective scan
     * can add to it while other threads read it.
     */
    private Set<String> keys;
    /**
     * Volatile so callers on any thread can see the flag that the worker thread sets after setup.
     */
    private volatile boolean started;
    /**
     * Holds the elapsed-realtime timestamp from setup, taken only when a display was on at that
     * moment; it stays 0 otherwise.
     */
    private AtomicLong lastRealtime;
    private BaseTaskChecker taskChecker;
    private RetryScheduler retryScheduler;

    /**
     * Private, so the only instance is the one the holder class builds; the uploader and scheduler
     * fields are fetched or created once here.
     */
    private ScreenMonitor() {
        this.writers = new ArrayList<BundleWriter>();
        this.levelCounts = new SparseIntArray();
        this.keys = Collections.synchronizedSet(new HashSet<String>());
        this.lastRealtime = new AtomicLong(0L);
        this.worker = FallbackConfig.getInstance();
        this.typeOne = TypeOneUploader.getInstance();
        this.typeTwo = TypeTwoUploader.create();
        this.appBatcher = AppBatcher.create();
        this.appSettings = AppSettingsLauncher.getInstance();
        this.taskChecker = BaseTaskChecker.getInstance();
        this.retryScheduler = RetryScheduler.getInstance();
        this.accountRepo = new AccountRepository();
    }

    /**
     * The holder class creates the instance on first use, and class initialization makes that
     * creation thread-safe without locking.
     */
    public static ScreenMonitor getInstance() {
        return PermissionGuideHolder.getInstance();
    }

    /**
     * Adds up every stored value, not the number of keys; for example, entries {1→3, 2→4} give 7.
     */
    private int sumLevels() {
        int total = 0;

        if (this.levelCounts != null) {
            for (int i = 0; i < levelCounts.size(); i++) {
                total += this.levelCounts.valueAt(i);
            }
        }

        return total;
    }

    /**
     * The one-time part is guarded by a stored boolean: on first run the stored time may be reset,
     * then the boolean is set so later runs skip that block.
     */
    private void setupStorage() {
        boolean initialized = PrefStore.getBooleanDefault(StringDecoder.decode(""), false);

        if (!initialized) {
            // The stored time is reset to 0 only when TimeCheck reports recent and the build is a
            // debug build; both conditions must hold.
            if (TimeCheck.isRecent(AppEnv.getContext2())) {
                if (AppEnv.isDebugBuild()) {
                    CachedFlags.setStoredTime(0L);
                }
            }

            PrefStore.putBoolean(StringDecoder.decode(""), true);
        }

        // The event is reported on every call that AdPolicy allows, not only on the first run.
        if (AdPolicy.isAllowed()) {
            Bundle extras = new Bundle();
            extras.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            extras.putString(StringDecoder.decode(""), PrefKeys.getPrefix());

            if (AppEnv.isGlobal()) {
                // The cached user-tag status is added only in the global variant.
                extras.putInt(StringDecoder.decode(""), UserTagManager.getCachedStatus());
            }

            EventReporter.getInstance().report(67301493, extras);
        }
    }

    /**
     * Returns 0 when disabled, otherwise the new total. Example: put(1,3) then put(2,4) returns 7;
     * a later put(1,5) replaces 3 and returns 9.
     */
    public int putLevel(int key, int value) {
        if (!AppConfig2.enabled.isEnabled()) {
            return 0;
        }

        if (this.levelCounts != null) {
            this.levelCounts.put(key, value);
        }

        return sumLevels();
    }

    /**
     * Null writers are dropped, so collectBundle never has to check for them; writers are never
     * removed.
     */
    public void addWriter(BundleWriter writer) {
        if (!AppConfig2.enabled.isEnabled()) {
            return;
        }

        if (writer == null) {
            return;
        }

        this.writers.add(writer);
    }


    /**
     * Wraps the status in a new Bundle and hands it to saveAccount, so it is also dropped while
     * disabled.
     */
    public void reportLevel(int status) {
        Bundle extras = new Bundle();
        extras.putInt(StringDecoder.decode(""), status);
        ScreenMonitor.getInstance().saveAccount(extras);
    }

    public void setTag(String tag) {
        worker.setTag(tag);
    }

    /**
     * The disabled check comes first, so nothing reaches the repository while AppConfig2 is off.
     */
    public void saveAccount(Bundle extras) {
        if (!AppConfig2.enabled.isEnabled()) {
            return;
        }

        if (accountRepo != null) {
            accountRepo.saveTo(extras);
        }
    }

    public boolean isStarted() {
        return this.started;
    }

    // Collects the values of public static String constants whose names carry the key prefix.
    private void collectKeys(Class<?> clazz) {
        // getFields returns only public fields, inherited ones included, so private or protected
        // constants are never collected.
        for (Field field : clazz.getFields()) {
            if (field.getType() != String.class) {
                continue;
            }

            try {
                // The null receiver works only for static fields; an instance field makes get
                // throw, and the catch below skips it.
                String value = (String) field.get(null);

                if (field.getName().startsWith(StringDecoder.decode(""))) {
                    keys.add(value);
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Both constant classes feed the same set, so a value that appears in both is stored once.
     */
    private void collectAllKeys() {
        collectKeys(KeyConstants.class);
        collectKeys(StringTable.class);
    }

    /**
     * Returns false if the system service lookup or any display query throws, because the catch
     * leaves active unchanged.
     */
    private boolean isScreenOn(Context context) {
        boolean active = false;

        try {
            // From API 20 the per-display state is read; older versions fall back to the single
            // PowerManager flag.
            if (Build.VERSION.SDK_INT >= 20) {
                DisplayManager dm = (DisplayManager) context.getSystemService(StringDecoder.decode(""));

                Display[] displays = dm.getDisplays();

                // The screen counts as on when any display is not switched off.
                for (Display display : displays) {
                    // Once one display is found on, the value stays true for the rest of the loop.
                    active = active ? true : display.getState() != Display.STATE_OFF;
                }
            } else {
                PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode(""));
                active = pm.isScreenOn();
            }
        } catch (Exception ignored) {

        }

        return active;
    }

    /**
     * Runs once on the worker thread from start(). The receiver must be registered before
     * setupStorage, and channelProxy must already be set, because getVersion is called on it
     * below.
     */
    private void registerReceivers() {
        AppConfig2.setup();
        Context context = AppEnv.getContext2();
        ActionReceiver receiver = new ActionReceiver();
        boolean flag = false;
        // One receiver instance handles all three actions, and onReceive tells them apart by
        // comparing the action string.
        context.registerReceiver(receiver, new IntentFilter(StringTable.ACTION_FOREGROUND));
        context.registerReceiver(receiver, new IntentFilter(StringTable.ACTION_BACKGROUND));

        try {
            // Only the connectivity registration is wrapped, so a failure there still leaves the
            // foreground and background actions registered.
            context.registerReceiver(receiver, new IntentFilter(StringTable.ACTION_CONNECTIVITY));
        } catch (Exception ignored) {

        }

        collectAllKeys();
        // Caches the inverse of TimeCheck.isRecent; buildInfo later writes this flag into every
        // record's extras.
        CachedFlags.setEnabled(!TimeCheck.isRecent(context));
        int channelLevel = channelProxy.getVersion();

        // The stored int only ever grows: if it is 5 and the channel version is 3, it stays 5; if
        // the version is 7, it becomes 7.
        if (CachedFlags.getStoredInt() < channelLevel) {
            CachedFlags.setStoredInt(channelLevel);
        }

        if (isScreenOn(context)) {
            flag = true;
        }

        if (flag) {
            lastRealtime.set(SystemClock.elapsedRealtime());
        }

        setupStorage();

        if (AppEnv.isDebugBuild()) {
            worker.dumpLog();
        }
    }

    /**
     * Records go to the worker queue unchanged; the reported value is passed both into the record
     * and to enqueue.
     */
    public void recordToWorker(String event, int elapsed, Bundle extras, int point, int reported, long now, boolean cached, boolean manual, String a, String b) {
        SystemInfo info = buildInfo(elapsed, event, extras, point, reported, now, cached, manual, a, b);
        this.worker.enqueue(info, reported);
    }

    public void recordToTypeOne(String event, int elapsed, Bundle extras, int point, int reported, long now, boolean cached, boolean manual, String a, String b) {
        // With the signature check passing, a decoded suffix is added to the event name before the
        // record is built, so typeOne sees a different name than the worker would.
        if (ChannelResolver.isInstalledWithSignature(AppEnv.getContext2())) {
            event += StringDecoder.decode("");
        }

        SystemInfo info = buildInfo(elapsed, event, extras, point, reported, now, cached, manual, a, b);
        this.typeOne.enqueue(info, reported);
    }

    /**
     * Fixed fields such as version, channel and network type go into the record directly. The
     * extras become JSON, are deflated, Base64-encoded and stored with setEV.
     */
    private SystemInfo buildInfo(int elapsed, String event, Bundle extras, int point, int reported, long now, boolean cached, boolean manual, String a, String b) {
        SystemInfo info = new SystemInfo();
        info.setEN(elapsed);
        info.setMN(event);
        info.setET(now);
        info.setNT(DefaultInfoProvider.INSTANCE.getNetworkType(AppEnv.getContext2()));
        info.setVC(AppEnv.getVersionCode());
        info.setVN(AppEnv.getVersionName());
        String channel = AppEnv.getChannel();
        info.setCI(channel);

        // A caller's Bundle is written into directly, so the keys added below stay in that Bundle
        // after the call; only a null argument gets a fresh one.
        if (extras == null) {
            extras = new Bundle();
        }

        extras.putBoolean(StringDecoder.decode(""), CachedFlags.isEnabled());
        extras.putBoolean(StringDecoder.decode(""), !TextUtils.isEmpty(DefaultInfoProvider.INSTANCE.getCarrier(AppEnv.getContext2())));
        CacheManager.IdSupplier2 provider = CacheManager.getIdSupplier();

        if (provider != null) {
            String candidate = provider.getId();

            if (!TextUtils.isEmpty(candidate)) {
                extras.putString(StringDecoder.decode(""), candidate);
            }
        }

        // channelProxy is dereferenced only on this branch, so it must be set by start() before
        // records are built on signed installs.
        if (ChannelResolver.isInstalledWithSignature(AppEnv.getContext2())) {
            extras.putString(StringDecoder.decode(""), AppEnv.getContext2().getPackageName());
            extras.putString(StringDecoder.decode(""), channelProxy.getChannelId());
            extras.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        extras.putString(StringDecoder.decode(""), a);
        extras.putString(StringDecoder.decode(""), b);
        JSONObject root = new JSONObject();

        // Each key is copied into the JSON object; a null value is replaced by a decoded string,
        // because JSONObject.put with a null value removes the key instead of storing it.
        for (String key : extras.keySet()) {
            try {
                Object value = extras.get(key);
                // A key whose value JSON rejects is skipped, and the rest are still written.
                root.put(key, value == null ? StringDecoder.decode("") : extras.get(key));
            } catch (JSONException ignored) {

            }
        }

        try {
            // If the charset is unsupported, setEV is never called, but the record is still
            // returned without its extras payload.
            byte[] data = root.toString().getBytes(StringDecoder.decode(""));
            byte[] packed = DeflateCompressor.compress(data);
            // 2 == Base64.NO_WRAP
            String encoded = Base64.encodeToString(packed, 2);
            info.setEV(encoded);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Returns at once while disabled or already started. Otherwise the proxy is created on the
     * caller's thread, and a constructor failure is rethrown unchecked to that caller.
     */
    public void start(String channel) {
        if (!AppConfig2.enabled.isEnabled()) {
            return;
        }

        if (started) {
            return;
        }

        try {
            channelProxy = new ChannelInfoProxy(channel);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Setup runs on the worker, so two start() calls that both pass the check above can each
        // post a setup; the re-check inside the runnable keeps the second one from running again.
        worker.post(new Runnable() {
            @Override
            public void run() {
                if (isStarted()) {
                    return;
                }

                registerReceivers();
                // started is set only after the receivers and flags are ready, so isStarted()
                // never reports true before setup ends.
                started = true;
                // Delays are in milliseconds: 3500 normally, 500 in debug builds, where the file
                // cache is also cleaned and merged first.
                long delay = 3500L;

                if (AppEnv.isDebugBuild()) {
                    delay = 500L;
                    FileCacheManager.cleanExpired();
                    FileCacheManager.trimCache();
                    FileCacheManager.mergeCacheFiles();
                    FileCacheManager.flushAll();
                    worker.postDelayed(StringDecoder.decode(""), delay);
                } else {
                    worker.postDelayed(StringDecoder.decode(""), delay);
                }

                typeOne.postDelayed(StringDecoder.decode(""), delay);
                typeTwo.schedule(StringDecoder.decode(""), delay);
                appBatcher.schedule(StringDecoder.decode(""), delay);
                appSettings.schedule(StringDecoder.decode(""), delay);
                taskChecker.schedule(StringDecoder.decode(""), delay);
                // State 0 is set here at startup; the receiver sets 1 on foreground and 3 on
                // connectivity.
                retryScheduler.setState(0);
            }
        });
    }

    /** Records a tracked event whose code and values pass the bundle checks. */
    public void getStarted(app.channel.info.AccountRepository.Entry entry) {
        // Only entries that pass bundle validation for their code are recorded, and only to the
        // worker queue, with point and reported set to 0 and the cached and manual flags false.
        if (AppConfig2.enabled.isEnabled() && BundleValidator.validateBundle(entry.code, entry.extras)) {
            recordToWorker(entry.name, entry.code, entry.extras, 0, 0, entry.time, false, false, null, null);
        }
    }

    /** The app's first screen started: the receiver sends the queues. */
    public void onSessionStart() {
        Context context = AppEnv.getContext2();
        // setPackage limits delivery to this app's own package, so only receivers inside the app
        // see the foreground action.
        context.sendBroadcast(new Intent(StringTable.ACTION_FOREGROUND).setPackage(context.getPackageName()));
    }

    /** The app's last screen stopped: the waiting records go to their batch files. */
    public void finish() {
        // Both queues are flushed on the caller's thread before the background broadcast is sent.
        worker.flush();
        typeOne.flush();
        Context context = AppEnv.getContext2();
        context.sendBroadcast(new Intent(StringTable.ACTION_BACKGROUND).setPackage(context.getPackageName()));
    }

    public FallbackConfig getWorker() {
        return worker;
    }

    public TypeOneUploader getTypeOne() {
        return typeOne;
    }

    public TypeTwoUploader getTypeTwo() {
        return typeTwo;
    }

    public AppBatcher getAppBatcher() {
        return appBatcher;
    }

    public AppSettingsLauncher getAppSettings() {
        return appSettings;
    }

    public BaseTaskChecker getTaskChecker() {
        return taskChecker;
    }

    public RetryScheduler getRetryScheduler() {
        return retryScheduler;
    }

    public ChannelInfoProxy getChannelProxy() {
        return channelProxy;
    }

    public void clearWorker() {
        // Both clearWorker and stopWorker act on the worker queue only; typeOne and the schedulers
        // are left running.
        BatchUploader2 w = this.worker;

        if (w != null) {
            w.clear();
        }
    }

    public void stopWorker() {
        BatchUploader2 w = this.worker;

        if (w != null) {
            w.stop();
        }
    }

    /**
     * Writers run in the order they were added, and each fills its own Bundle; when merged, a
     * later writer's value replaces an earlier one's for the same key.
     */
    public Bundle collectBundle() {
        Bundle result = new Bundle();
        List<Bundle> collected = new ArrayList<Bundle>(writers.size());

        // Unchecked exceptions from a writer propagate out of this method, and checked ones are
        // swallowed. The Bundle was added before writeTo, so whatever that writer managed to write
        // is still merged.
        for (int i = 0, size = writers.size(); i < size; i++) {
            try {
                Bundle bundle = new Bundle(20);
                collected.add(bundle);
                BundleWriter writer = writers.get(i);
                writer.writeTo(bundle);
            } catch (Exception ex) {
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException) ex;
                }
            }
        }

        for (int i = 0, size = collected.size(); i < size; i++) {
            result.putAll(collected.get(i));
        }

        Bundle merged = new Bundle();
        Bundle snapshot = new Bundle();

        try {
            // merged keeps growing across callbacks, and the whole of it is copied into result
            // each time. A throwing callback ends the loop, but keys added before it stay in
            // result.
            for (CacheManager.InitCallback callback : CacheManager.getInitCallbacks()) {
                callback.collect(snapshot, AppEnv.getContext2());
                BundleUtils.merge(merged, snapshot);
                result.putAll(merged);
                // Clearing the snapshot stops one callback's keys from being passed to the next
                // callback.
                snapshot.clear();
            }
        } catch (Exception ignored) {

        }

        return result;
    }

    private static class PermissionGuideHolder {
        private static final ScreenMonitor INSTANCE = new ScreenMonitor();

        public static ScreenMonitor getInstance() {
            return INSTANCE;
        }
    }

    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();

            if (action == null) {
                return;
            }

            String event;

            // On foreground, the queues and schedulers are rescheduled after 500 ms, the worker is
            // flushed, an account snapshot is saved and a screen report is sent.
            if (action.equals(StringTable.ACTION_FOREGROUND)) {
                long delay = 500L;

                if (AppEnv.isDebugBuild()) {
                    // In debug builds, the extra event is sent only for devices in the 1 percent
                    // bucket.
                    if (PercentBucket.isInBucket(AppEnv.getContext2(), 1)) {
                        EventReporter.report(StringDecoder.decode(""), "", "", "", "");
                    }
                }

                worker.postDelayed(StringDecoder.decode(""), delay);
                typeOne.postDelayed(StringDecoder.decode(""), delay);
                retryScheduler.setState(1);
                worker.flush();
                typeTwo.schedule(StringDecoder.decode(""), delay);
                appBatcher.schedule(StringDecoder.decode(""), delay);
                appSettings.schedule(StringDecoder.decode(""), delay);
                Bundle snapshot = new Bundle();
                snapshot.putInt(StringDecoder.decode(""), 0x80);
                // Unlike saveAccount, this writes to the repository directly, without checking
                // AppConfig2.enabled.
                accountRepo.saveTo(snapshot);
                event = StringDecoder.decode("");
                ScreenReporter.report(context, channelProxy, event);
            } else if (action.equals(StringTable.ACTION_CONNECTIVITY)) {
                ConnectivityManager cm;
                NetworkInfo info;

                if (context == null) {
                    return;
                }

                try {
                    cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                    info = null;

                    if (cm == null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    info = cm.getActiveNetworkInfo();
                } catch (Exception ignored) {

                }

                // No active network, or one reported unavailable, means nothing is flushed or
                // rescheduled.
                if (info == null || !info.isAvailable()) {
                    return;
                }

                long delay = 500L;
                // State 3 marks a connectivity-triggered run, and the flush comes before the
                // delayed posts, matching the foreground branch.
                retryScheduler.setState(3);
                worker.flush();
                worker.postDelayed(StringDecoder.decode(""), delay);
                typeOne.postDelayed(StringDecoder.decode(""), delay);
                typeTwo.schedule(StringDecoder.decode(""), delay);
                appBatcher.schedule(StringDecoder.decode(""), delay);
                appSettings.schedule(StringDecoder.decode(""), delay);
                event = StringDecoder.decode("");
                ScreenReporter.report(context, channelProxy, event);
            }
        }
    }
}
