/*
 * Starts a cache scan, with at most one running at a time, and reports the result through the
 * caller's callbacks. If the result store's entry for key 102 already holds items, that entry is
 * returned at once. Otherwise the shared rule scanner runs over the package list with a wrapping
 * callback. The wrapper merges each finished result, clears the scanning flag and then forwards to
 * the caller's onComplete, while progress events pass straight through. validate stops the shared
 * scanner.
 */
package app.scan;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.List;

import app.cache.category.CacheScanEngine;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.scan.core.ScanResultCache;
import app.scan.core.TypedScanResult;
import app.cache6.RuleScanner;
import app.scan5.ScanListener;
import app.util2.AppStorageHelper;
import app.util2.ResultMerger;
import app.clean.ScanController;
import app.clean.junk.ScanBundles;
import app.clean.scan.ScanType;
import kotlin.jvm.internal.Intrinsics;

public final class CacheScanner implements ScanListener {
    public static final CacheScanner instance = new CacheScanner();
    public static final RuleScanner ruleScanner;
    /**
     * Set just before a rule scan starts and cleared when the wrapper receives onScanFinished or a
     * stored result is returned. While it is true, start returns without calling back.
     */
    public static boolean scanning;
    static {
        ruleScanner = new RuleScanner(true);
    }
    @Override 
    public final void start(ScanType scanType, final ScanCallbacks scanCallbacks) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(scanCallbacks, "callback");
        Context context = ScanController.getContext();
        // With no context, or with a scan still in progress, start returns silently and the
        // caller's callback is never invoked.
        if (context == null || scanning) {
            return;
        }
        // Adapts the scanner's onScanFinished into the caller's onComplete so that results are
        // merged and the flag is reset before the caller sees them.
        ScanCallbacks scanCallbacks2 = new ScanCallbacks() { 
            @Override
            public final void onScanFinished(ScanType it, CacheType internalScanType, TypedScanResult result, Bundle extras) {
                Intrinsics.checkNotNullParameter(it, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                if (result != null) {
                    ResultMerger.merge(result);
                }
                // The flag is cleared before forwarding, so a caller that starts a new scan from
                // inside onComplete is not turned away.
                CacheScanner.scanning = false;
                scanCallbacks.onComplete(it, internalScanType, result, extras);
            }
            @Override
            public final void onScanning(ScanType it, CacheType internalScanType, int depth, String scanPath, long size, Bundle extras) {
                Intrinsics.checkNotNullParameter(it, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                scanCallbacks.onScanning(it, internalScanType, depth, scanPath, size, extras);
            }
        };
        // Reuse a cached result when one is available
        TypedScanResult cached = ScanResultCache.instance.get(102);
        SystemClock.elapsedRealtime();
        // A stored entry with an empty item list counts as absent, so a fresh scan runs. A hit is
        // reported as SDCARD_CACHE with the bundle built from true.
        if (cached != null && !cached.items.isEmpty()) {
            scanning = false;
            scanCallbacks.onComplete(scanType, CacheType.SDCARD_CACHE, cached, ScanBundles.create(true));
            return;
        }
        scanning = true;
        RuleScanner ruleScanner2 = ruleScanner;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(scanCallbacks2, "callback");
        // The list from listPackageNames is what the rule scanner walks, under the same key 102
        // used for the lookup above.
        List<String> storagePaths = AppStorageHelper.listPackageNames(context);
        CacheScanEngine engine = CacheScanEngine.getInstance(context);
        // The same engine instance is set on the scanner and also passed to scan.
        ruleScanner2.setEngine(engine);
        Intrinsics.checkNotNullExpressionValue(engine, "this");
        ruleScanner2.scan(storagePaths, engine, scanType, scanCallbacks2, 102);
    }
    @Override 
    public final void validate(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        ruleScanner.stop();
    }
}
