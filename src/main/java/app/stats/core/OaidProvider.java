/*
 * Obtains the device OAID by racing outcomes into one result per instance. The outcomes are the
 * SDK's OnSupport callback, an advertising ID lookup on a worker thread, a two-second timeout on
 * the main handler, or an immediate failure when init returns a code listed in init's switch.
 * finish lets only the first outcome reach the callback. The static side caches the value in
 * cachedOaid. It also allows one fetch at a time through the fetching flag, guarded by the class
 * lock. request builds an instance and calls init, and getOaid starts at most two requests.
 */
package app.stats.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import app.core.AppEnv;
import app.device.util.SystemInfoStore;

public class OaidProvider implements IIdentifierListener {
    /**
     * An empty string means unknown. request and getOaid treat any non-empty value as final.
     */
    public static String cachedOaid = "";
    /**
     * True while an instance is in flight. It is read and written under the OaidProvider.class
     * lock.
     */
    public static boolean fetching = false;
    /**
     * getOaid stops starting requests once this reaches 2.
     */
    public static int retryCount = 0;
    /**
     * Main-thread handler. Its only pending message is the timeout, which each non-timeout path
     * removes.
     */
    public Handler handler;
    public ResultCallback callback;
    /**
     * Guarded by this instance's monitor, so only the first of the racing outcomes is delivered.
     */
    public boolean finished = false;
    public long startTime;

    public interface ResultCallback {
        void onResult(boolean success, String oaid);
    }

    public static String setCachedOaid(String oaid) {
        cachedOaid = oaid;
        return oaid;
    }

    public OaidProvider(ResultCallback callback) {
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void init() {
        // Gives up with "N/A" if no result arrives within two seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(false, "N/A");
            }
        }, 2000L);

        // Default kept if InitSdk throws. It falls into the immediate-failure case below.
        int ret = 1008610;
        try {
            ret = MdidSdkHelper.InitSdk(AppEnv.getContext2(), false, this);
            // The advertising ID lookup is started only if InitSdk did not throw.
            loadAdvertisingId();
        } catch (Throwable e) {
        }

        // These codes mean no OnSupport callback will follow
        boolean refreshed;
        // Any code not listed counts as pending, so the timeout stays armed while OnSupport or the
        // advertising ID path is awaited.
        switch (ret) {
            case 1008611:
            case 1008612:
            case 1008613:
            case 1008610:
                refreshed = false;
                break;
            default:
                refreshed = true;
                break;
            case 1008615:
                Log.e("miit", "Reflection call failed!Please call JLibrary.InitEntry(base)");
                refreshed = false;
                break;
        }
        // OnSupport reports its elapsed time relative to this mark.
        startTime = SystemClock.elapsedRealtime();
        StatsReporter.report("I_S", String.valueOf(ret));

        // Cancelling the timeout keeps it from firing later, and finish would ignore it anyway.
        if (!refreshed) {
            handler.removeCallbacksAndMessages(null);
            finish(false, "N/A");
        }
    }

    @Override
    public void OnSupport(boolean oaidAvailable, IdSupplier supplier) {
        // Removes the pending timeout. finish still guards against an advertising ID result that
        // was already delivered.
        handler.removeCallbacksAndMessages(null);
        boolean success = false;
        String oaid;
        // Unsupported yields "N/A" with failure. A throwing or null supplier yields an empty
        // string with failure.
        if (!oaidAvailable) {
            oaid = "N/A";
        } else if (supplier != null) {
            try {
                oaid = supplier.getOAID();
                success = true;
            } catch (Exception e) {
                oaid = "";
            }
        } else {
            oaid = "";
        }

        StatsReporter.reportWithText("O_S", String.valueOf(oaidAvailable),
                String.valueOf(SystemClock.elapsedRealtime() - startTime));
        finish(success, oaid);
    }

    /**
     * The flag is set under the lock, but the callback runs outside it, so a losing outcome simply
     * returns.
     */
    public final void finish(boolean oaidAvailable, String oaid) {
        synchronized (this) {
            if (finished) return;
            finished = true;
        }
        callback.onResult(oaidAvailable, oaid);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String getOaid() {
        // Below API 26 it returns an empty string without starting any request.
        if (Build.VERSION.SDK_INT < 26) {
            return "";
        }
        if (!isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        // wait releases the class lock while pausing up to 200 ms. The result is whatever
        // cachedOaid holds afterwards, which may still be empty because results arrive
        // asynchronously.
        if (retryCount < 2) {
            retryCount++;
            request(null);
            if (isEmpty(cachedOaid)) {
                synchronized (OaidProvider.class) {
                    try {
                        OaidProvider.class.wait(200);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
        return cachedOaid;
    }

    public static void request(final ResultCallback callback) {
        if (!isEmpty(cachedOaid)) {
            if (callback != null) callback.onResult(true, cachedOaid);
            return;
        }
        synchronized (OaidProvider.class) {
            // A second caller during a fetch gets an immediate failure with the current, empty
            // cached value instead of waiting.
            if (fetching) {
                if (callback != null) callback.onResult(false, cachedOaid);
                return;
            }
            fetching = true;
        }

        new OaidProvider(new ResultCallback() {
            @Override
            public void onResult(boolean success, String oaid) {
                boolean finalSuccess = success;
                try {
                    // Only a successful, non-empty result is cached. Otherwise the cache is
                    // cleared, so a later request call fetches again.
                    finalSuccess = !TextUtils.isEmpty(oaid) && success;
                } catch (Throwable e) {
                    finalSuccess = false;
                }

                if (finalSuccess) {
                    setCachedOaid(oaid);
                } else {
                    setCachedOaid("");
                }
                // fetching is cleared before the outer callback runs, so that callback may itself
                // call request.
                synchronized (OaidProvider.class) {
                    fetching = false;
                }

                // The outer callback gets the raw success flag, not finalSuccess.
                if (callback != null) callback.onResult(success, oaid);
            }
        }).init();
    }

    public final void loadAdvertisingId() {
        // Skipped when SystemInfoStore reports no support.
        if (!SystemInfoStore.isSupported()) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(AppEnv.getContext2());
                    // A non-null info ends the race as a success even if its ID is empty. The
                    // request callback then rejects the empty value.
                    if (info != null) {
                        handler.removeCallbacksAndMessages(null);
                        finish(true, info.getId());
                    }
                } catch (Exception ignore) {
                }
            }
        }).start();
    }
}
