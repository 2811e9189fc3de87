/*
 * Wraps the cn.shuzilm.core.Main SDK behind process-wide flags. start runs its body once. On the
 * main thread it preloads the SDK classes and launches a worker thread. That thread initializes
 * the SDK, saves the store config, sets the app id and queries an ID into cachedId. Each
 * SDK-facing method first checks enabled, and most also need started and initialized. Calls made
 * before the background init finishes therefore return null or -1 instead of reaching the SDK.
 * onEvent also needs configSaved, which only saveConfig sets.
 */
package app.sdk.id;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.device.util.LibraryLoader;

public class DeviceIdManager {
    /**
     * Last non-empty ID from the SDK. It is filled by the async query in initInBackground or
     * lazily by getId.
     */
    public static String cachedId;
    /**
     * Set on the worker thread only after Main.init returns without throwing.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Flipped by start via getAndSet, so later start calls are ignored.
     */
    public static AtomicBoolean started = new AtomicBoolean(false);
    public static AtomicBoolean configSaved = new AtomicBoolean(false);
    /**
     * Master switch checked first by each SDK-facing method.
     */
    public static AtomicBoolean enabled = new AtomicBoolean(true);

    public static void saveConfig(Context context, String store) {
        // Requires started rather than initialized, so the init thread can call it right after
        // setting initialized.
        if (enabled.get() && started.get()) {
            Main.setConfig("store", store);
            configSaved.set(true);
        }
    }

    public static Map onEvent(Context context, String store, String extra, String event, BaseListener baseListener) {
        // Unlike the other wrappers this one checks configSaved instead of started. The count
        // handed to the SDK is fixed at 1.
        if (!enabled.get() || !initialized.get() || !configSaved.get()) {
            return null;
        }
        return Main.onEvent(context, store, event, 1, baseListener);
    }

    public static void ensureClasses() {
        loadClasses();
    }

    public static void loadClasses() {
        // start only calls this on the main thread, which always has a Looper, so the check passes
        // there.
        if (Looper.myLooper() == null) {
            throw new RuntimeException();
        }
        // Loads the SDK classes on a thread that has a Looper
        try {
            // Class.forName also runs static initializers. Any load failure is swallowed so start
            // still proceeds to init.
            Class.forName("cn.shuzilm.core.Main");
            Class.forName("cn.shuzilm.core.DUHelper");
        } catch (Throwable e) {
        }
    }

    public static void initInBackground(final Context context, final String appId, final String store) {
        new Thread("SMI") {
            @Override
            public void run() {
                // Native library preparation runs on this worker thread before Main.init.
                LibraryLoader.prepare(context, "du");
                try {
                    String str = "YOUR_SHUZILM_API_KEY";
                    Main.init(context, str);
                    // If Main.init throws, this line is skipped and initialized stays false, so
                    // gated calls keep returning null or -1.
                    DeviceIdManager.getInitialized().set(true);
                    // Config, app id and query run only when both store and appId are non-null.
                    // Otherwise the SDK is initialized but configSaved stays false, and onEvent
                    // keeps returning null.
                    if (store != null) {
                        if (appId != null) {
                            saveConfig(context, store);
                            setData("id", appId);
                            queryId(context, store, null, 1, new BaseListener() {
                                @Override
                                public void handler(String id) {
                                    // Empty results are ignored, so an ID already cached is not
                                    // overwritten.
                                    if (!TextUtils.isEmpty(id)) {
                                        setCachedId(id);
                                    }
                                }
                            });
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }.start();
    }

    public static void startInternal(Context context, String appId, String store) {
        initInBackground(context, appId, store);
    }

    public static void start(final Context context, final String appId, final String store) {
        // When enabled is false, started is not touched, so a later call can still start once
        // enabled.
        if (enabled.get() && !DeviceIdManager.started.getAndSet(true)) {
            // Off the main thread the work is posted to the front of the main queue, so
            // loadClasses still runs on a Looper thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                loadClasses();
                initInBackground(context, appId, store);
                return;
            }
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    ensureClasses();
                    startInternal(context, appId, store);
                }
            });
        }
    }

    public static Map queryId(Context context, String store, String extra, int type, BaseListener baseListener) {
        // Returns the SDK's map, or null while disabled or before background init completes.
        if (!enabled.get() || !started.get() || !initialized.get()) {
            return null;
        }
        return Main.getQueryID(context, store, extra, type, baseListener);
    }

    public static AtomicBoolean getInitialized() {
        return initialized;
    }

    /**
     * Returns its argument so it can be used inline.
     */
    public static String setCachedId(String id) {
        cachedId = id;
        return id;
    }

    public static int setData(String key, String value) {
        // -1 signals that the gate skipped the call. Otherwise the SDK's return value is passed
        // through.
        if (!enabled.get() || !started.get() || !initialized.get()) {
            return -1;
        }
        return Main.setData(key, value);
    }

    public static String getId(Context context, String store, String extra) {
        if (!enabled.get() || !started.get() || !initialized.get()) {
            return null;
        }
        // The first non-empty lookup is cached. An empty result leaves cachedId empty, so the next
        // call asks the SDK again.
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = Main.getQueryID(context, store, extra);
        }
        return cachedId;
    }
}
