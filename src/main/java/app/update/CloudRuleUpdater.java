/*
 * Runs two background jobs on one lazily created HandlerThread. Message 1 rescans cache rules over
 * the device storage paths and saves the results. Message 2 syncs descriptions and records the
 * time of a successful sync. The request methods admit a job only when forced or when enough days
 * have passed since the stored timestamp. A per-job running flag drops further requests until the
 * handler finishes that job and clears the flag.
 */
package app.update;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import app.clean.ScanController;

import app.cache.category.CacheItem;
import app.cache.category.CacheScanEngine;
import app.clean.util.CleanUtilsKt;
import app.SettingsStore.PrefHelper;
import app.remote.DescriptionSync;
import app.util.DeviceInfo;

public class CloudRuleUpdater {
    public Handler handler = null;
    public volatile boolean ruleRunning = false;
    public volatile boolean descRunning = false;

    public static class LeveledDir {
        /**
         * The shared instance lives in this holder class and is built when the holder is first
         * initialized.
         */
        public static CloudRuleUpdater instance = new CloudRuleUpdater();
    }

    /**
     * The thread is started once; after that, handler is non-null and every later call reuses the
     * same looper.
     */
    public final void ensureHandler() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("cloud_rule_update_thread");
            handlerThread.start();

            handler = new Handler(handlerThread.getLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // Messages carry the force flag as a boxed Boolean, as both request methods
                    // post it, so this cast relies on obj being set.
                    boolean isForce = ((Boolean) msg.obj).booleanValue();
                    switch (msg.what) {
                        case 1:
                            // The jobs use ScanController's context rather than one supplied by
                            // the requester.
                            runRules(ScanController.getContext(), isForce);
                            break;

                        case 2:
                            runDesc(ScanController.getContext(), isForce);
                            break;

                        default:
                            break;
                    }
                }
            };

        }
    }

    private void runRules(Context context, boolean forced) {

        try {
            List<String> allPaths = DeviceInfo.getPaths();
            List<String> sdPaths = DeviceInfo.getExtraPaths(context);

            ArrayList<String> finalPaths = new ArrayList<String>();
            finalPaths.addAll(allPaths);
            finalPaths.addAll(sdPaths);

            // A scan runs only when at least one storage path was found.
            if (finalPaths.size() != 0) {
                CacheItem scannedRoot = CacheScanEngine.get(context).scan(finalPaths);

                if (scannedRoot != null) {
                    // Results are saved only when the scanned root has at least one item, so an
                    // empty scan leaves previously saved items in place.
                    if (scannedRoot.items != null && scannedRoot.items.size() > 0) {
                        CleanUtilsKt.saveCacheItems(context, scannedRoot);
                    }
                }
            }
        } catch (Throwable local) {
        }

        // The flag is cleared even after a Throwable, so a later request can enqueue the job
        // again.
        ruleRunning = false;
    }

    private void runDesc(Context context, boolean forced) {

        try {

            boolean succ = new DescriptionSync().sync();
            // The timestamp is written only on success; after a failure the old time remains, so
            // the next non-forced request passes the interval check again.
            if (succ) {
                long curTime = System.currentTimeMillis();
                PrefHelper.putLong("desc_update_time_tag", curTime);
            }

        } catch (Throwable local) {
        }

        descRunning = false;
    }

    public void requestRules(boolean priorAllow3G, boolean force) {
        boolean allowed = false;
        if (!force) {
            try {
                Long lastScanTime = PrefHelper.getLong("rule_update_time_tag", 0L);

                // This admits the job when the elapsed days reach the configured interval. For
                // example, with an interval of 3, a daysAgo result of 2 blocks the request and 3
                // allows it.
                if (app.util2.LeveledDir.INSTANCE.daysAgo(lastScanTime) >= ScanController.Companion.getScanConfig().getRuleUpdateIntervalTimeOfDay()) {
                    allowed = true;
                }

            } catch (Throwable local) {
                // Any exception while reading the preference or the config blocks a non-forced
                // request.
                allowed = false;
            }

            if (allowed == false) {
                return;
            }
        }

        // While a rule job is queued or running, further requests are dropped rather than queued;
        // force does not bypass this check.
        if (!ruleRunning) {
            ruleRunning = true;
            ensureHandler();
            Message msg = handler.obtainMessage(1, force);
            handler.sendMessage(msg);
        }
    }

    public void requestDescription(boolean priorAllow3G, boolean force) {
        boolean allowed = false;

        if (priorAllow3G && !force) {
            PrefHelper.getLong("rule_update_time_tag", 0L).longValue();
        }

        // Descriptions use the same day-interval gate, but with their own timestamp key and
        // interval setting.
        if (!force) {
            try {
                Long lastScanTime = PrefHelper.getLong("desc_update_time_tag", 0L);

                if (app.util2.LeveledDir.INSTANCE.daysAgo(lastScanTime) >= ScanController.Companion.getScanConfig().getRuleDescUpdateIntervalTimeOfDay()) {
                    allowed = true;
                }

            } catch (Throwable local) {
                allowed = false;
            }

            if (allowed == false) {
                return;
            }

        }

        // As with rules, only one description job can be pending at a time.
        if (!descRunning) {
            descRunning = true;
            ensureHandler();
            Message msg = handler.obtainMessage(2, force);
            handler.sendMessage(msg);
        }
    }
}
