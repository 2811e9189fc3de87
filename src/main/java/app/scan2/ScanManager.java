/*
 * Collects scan results on a dedicated "nonUi" HandlerThread. startScan, and its aliases dispatch
 * and deliverResult, post message 16 with a result; the handler marks the result's id in
 * scannedIds, converts it to a ScanConfig kept per group, and reports the group through
 * onItemScanFinish once all of the group's child ids are marked. Message 17 instead marks every
 * child id of a ready ScanConfig and reports it directly. notifyItemFinished then calls
 * onObtainedAllNeededData when the scan type's required id set is complete. The scannedIds monitor
 * guards both maps, and clear or its aliases empty them and drop queued messages.
 */
package app.scan2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;
import app.clean.junk.ScanBundles;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.cache7.CacheHolder;
import app.factory.ResultConverter;
import app.cleaner.scan.CacheType;
import app.mapping.ScanTypes;
import app.scan.core.ScanResultCache;
import app.scan.core.SingleScanFinishData;
import app.scan.core.TypedScanResult;

@SuppressLint("HandlerLeak")
public class ScanManager {

    /**
     * These 12 ids must all be marked before a fast scan is reported complete.
     */
    public static final int[] FAST_SCAN_IDS = {
            102, 123, 104, 106, 107, 103, 124, 110, 109, 108, 125, 126
    };
    /**
     * These 21 ids gate the completion of deep clean, big file, duplicate file and APK scans.
     */
    public static final int[] DEEP_CLEAN_IDS = {
            101, 124, 102, 103, 125, 104, 105, 106, 107, 109, 110, 108, 111, 112, 113, 115,
            118, 119, 123, 126, 127
    };

    /**
     * Receives the requested scan type code and the finished group's config.
     */
    public final Function2<Integer, ScanConfig, Unit> onItemScanFinish;
    /**
     * Receives the app-level scan type once the ids that type needs are all marked.
     */
    public final Function1<ScanType, Unit> onObtainedAllNeededData;
    /**
     * Maps each processed result id to 1. A lookup that returns the default -500 means the id has
     * not been scanned. Its monitor also guards scanConfigs.
     */
    public SparseIntArray scannedIds;
    /**
     * Holds the latest converted config per group id, which sibling results can fall back on.
     */
    public SparseArray<ScanConfig> scanConfigs;

    public HandlerThread nonUiThread;
    public Handler nonUiHandler;

    /**
     * Returns the ids not yet in scannedIds, in input order; an empty list means every id has been
     * scanned. The -500 default cannot collide with the stored value 1.
     */
    public final ArrayList<Integer> filterNewIds(int[] ids) {
        synchronized (scannedIds) {
            ArrayList<Integer> newIds = new ArrayList<>();
            for (int id : ids) {
                if (scannedIds.get(id, -500) == -500) {
                    newIds.add(id);
                }
            }
            return newIds;
        }
    }

    /**
     * The maps are emptied under the lock, then pending messages are removed so stale results
     * cannot re-mark ids after a reset. A message already being handled still runs to the end.
     */
    public final void clear() {
        synchronized (scannedIds) {
            this.scannedIds.clear();
            this.scanConfigs.clear();
        }
        this.nonUiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * clock, prepare and reset all just call clear.
     */
    public final void clock() { clear(); }

    public final void prepare() { clear(); }

    public final void reset() { clear(); }

    /**
     * Both dispatch and deliverResult forward unchanged to startScan.
     */
    public final void dispatch(ScanType scanType, CacheType internalScanType, TypedScanResult typedScanResult, ScanListener scanListener, boolean allowReUseCacheResult, Bundle attachData) {
        startScan(scanType, internalScanType, typedScanResult, scanListener, allowReUseCacheResult, attachData);
    }

    public final void deliverResult(ScanType scanType, CacheType internalScanType, TypedScanResult typedScanResult, ScanListener scanListener, boolean allowReUseCacheResult, Bundle attachData) {
        startScan(scanType, internalScanType, typedScanResult, scanListener, allowReUseCacheResult, attachData);
    }

    // reports the whole scan type once every id it needs has been scanned
    public final void notifyItemFinished(int scanType, ScanConfig item) {
        this.onItemScanFinish.invoke(scanType, item);
        // Deep clean, big file, duplicate file and APK wait for every DEEP_CLEAN_IDS id, and fast
        // scan waits for FAST_SCAN_IDS. WeChat, QQ, WhatsApp, residual, Facebook, LINE, KakaoTalk,
        // Telegram, Viber, TikTok and YouTube report at once. Any other code gets only the
        // per-item callback. Since the check reruns on every call, each call made after completion
        // fires the callback again.
        if (scanType == ScanType.DEEP_CLEAN.getCode()) {
            if (filterNewIds(DEEP_CLEAN_IDS).isEmpty()) {
                onObtainedAllNeededData.invoke(ScanTypes.toAppConfig(scanType));
            }
        } else {
            if (scanType == ScanType.FAST_SCAN.getCode()) {
                if (filterNewIds(FAST_SCAN_IDS).isEmpty()) {
                    onObtainedAllNeededData.invoke(ScanTypes.toAppConfig(scanType));
                }
            } else if (scanType != ScanType.WECHAT.getCode()
                    && scanType != ScanType.QQ.getCode()
                    && scanType != ScanType.WHATSAPP.getCode()
                    && scanType != ScanType.RESIDUAL.getCode()) {
                if (scanType == ScanType.BIG_FILE.getCode()) {
                    if (filterNewIds(DEEP_CLEAN_IDS).isEmpty()) {
                        onObtainedAllNeededData.invoke(ScanTypes.toAppConfig(scanType));
                    }
                } else if (scanType == ScanType.DUPLICATE_FILE.getCode()) {
                    if (filterNewIds(DEEP_CLEAN_IDS).isEmpty()) {
                        onObtainedAllNeededData.invoke(ScanTypes.toAppConfig(scanType));
                    }
                } else if (scanType != ScanType.FACEBOOK.getCode()) {
                    if (scanType == ScanType.APK.getCode()) {
                        if (filterNewIds(DEEP_CLEAN_IDS).isEmpty()) {
                            onObtainedAllNeededData.invoke(ScanTypes.toAppConfig(scanType));
                        }
                    } else if (scanType == ScanType.LINE.getCode()
                            || scanType == ScanType.KAKAO_TALK.getCode()
                            || scanType == ScanType.TELEGRAM.getCode()
                            || scanType == ScanType.VIBER.getCode()
                            || scanType == ScanType.TIKTOK.getCode()
                            || scanType == ScanType.YOUTUBE.getCode()) {
                        onObtainedAllNeededData.invoke(ScanTypes.toAppConfig(scanType));
                    }
                } else {
                    onObtainedAllNeededData.invoke(ScanTypes.toAppConfig(scanType));
                }
            } else {
                onObtainedAllNeededData.invoke(ScanTypes.toAppConfig(scanType));
            }
        }

    }

    /**
     * Only enqueues the work, so results are processed one at a time and in order on the nonUi
     * thread. arg1 carries the requested scan type, which is later passed to notifyItemFinished
     * instead of the result's own type. arg2 encodes allowReUseCacheResult as 1 or 0, and the
     * handler drops a null result.
     */
    public final void startScan(final ScanType scanType, final CacheType internalScanType, final TypedScanResult typedScanResult, final ScanListener scanListener, final boolean allowReUseCacheResult, final Bundle attachData) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
        Message obtained = this.nonUiHandler.obtainMessage();
        Intrinsics.checkNotNullExpressionValue(obtained, "nonUiHandler.obtainMessage()");
        Message msg = obtained;
        msg.what = 16;
        msg.arg1 = scanType.getCode();
        msg.arg2 = allowReUseCacheResult ? 1 : 0;
        msg.obj = new SingleScanFinishData(typedScanResult, attachData);
        msg.sendToTarget();
    }

    public ScanManager(Function2<? super Integer, ? super ScanConfig, Unit> onItemScanFinish,
                       Function1<? super ScanType, Unit> onObtainedAllNeededData) {
        Intrinsics.checkNotNullParameter(onItemScanFinish, "onItemScanFinish");
        Intrinsics.checkNotNullParameter(onObtainedAllNeededData, "onObtainedAllNeededData");
        this.onItemScanFinish = (Function2<Integer, ScanConfig, Unit>) onItemScanFinish;
        this.onObtainedAllNeededData = (Function1<ScanType, Unit>) onObtainedAllNeededData;
        this.scannedIds = new SparseIntArray();
        this.scanConfigs = new SparseArray();
        (this.nonUiThread = new HandlerThread("nonUi")).start();
        // getLooper waits until the started thread has created its looper, so the handler below
        // runs on that thread.
        Looper looper = this.nonUiThread.getLooper();
        this.nonUiHandler = new Handler(looper) {
            @SuppressLint({"SwitchIntDef"})
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                Object obj;
                boolean enabled;
                switch (msg.what) {
                    case 16:
                        // enabled is the allowReUseCacheResult flag sent by startScan.
                        enabled = msg.arg2 == 1;
                        obj = msg.obj;
                        Object candidate;
                        if (obj instanceof SingleScanFinishData) {
                            candidate = obj;
                        } else {
                            candidate = null;
                        }

                        if (candidate == null) {
                            break;
                        }

                        SingleScanFinishData data = (SingleScanFinishData) candidate;
                        TypedScanResult result = data.typedScanResult;
                        Bundle attachData = data.extras;
                        final boolean cancelCache = ScanBundles.INSTANCE.isDataFromCache(attachData);
                        if (result == null) {
                            break;
                        }

                        final int resId = result.type;
                        // A fresh result goes into ScanResultCache only when reuse was not allowed
                        // and the data did not itself come from the cache, so cached results are
                        // never written back.
                        if (!enabled && !cancelCache) {
                            //cache current scan result
                            ScanResultCache.INSTANCE.put(resId, result);
                        }
                        // Checking and marking under one lock means a second result for the same
                        // id is dropped before conversion. Each id is therefore handled at most
                        // once until clear.
                        synchronized (ScanManager.this.scannedIds) {
                            if (ScanManager.this.scannedIds.get(resId, -500) != -500) {
                                break;
                            }
                            ScanManager.this.scannedIds.put(resId, 1);
                        }
                        // Maps the result id to the group whose config it feeds.
                        final int groupId = ScanItem.FACTORY.findKey(resId);
                        ResultConverter converter = null;
                        // A result with current uses thumbnailConverter. A result with no items
                        // gets no converter and so no new config. Ids 116, 117, 120, 121, 128 to
                        // 132 and 136 use fileConverter, and all other ids use defaultConverter.
                        if (result.current != null) {
                            converter = CacheHolder.getInstance().thumbnailConverter();
                        } else {
                            if (result.items.size() != 0) {
                                if (resId == 116 || resId == 117 || resId == 120 || resId == 121 || resId == 136) {
                                    converter = CacheHolder.getInstance().fileConverter();
                                } else {
                                    switch (resId) {
                                        case 128:
                                        case 129:
                                        case 130:
                                        case 131:
                                        case 132:
                                            converter = CacheHolder.getInstance().fileConverter();
                                            break;
                                        default:
                                            converter = CacheHolder.getInstance().defaultConverter();
                                            break;
                                    }
                                }
                            }
                        }
                        ScanConfig newItem = null;
                        if (converter != null) {
                            // A non-null conversion replaces the group's stored config; a null one
                            // keeps whatever an earlier sibling stored.
                            newItem = converter.convert(result);
                            if (newItem != null) {
                                synchronized (ScanManager.this.scannedIds) {
                                    ScanManager.this.scanConfigs.put(groupId, newItem);
                                }
                            }
                        }
                        // the group is reported once all of its child ids have been scanned
                        int[] childIds = ScanItem.FACTORY.idsFor(groupId);
                        // An id whose group has no child list is marked but never reported.
                        if (childIds == null) {
                            break;
                        }
                        ArrayList<Integer> newChildIds = ScanManager.this.filterNewIds(childIds);
                        // The group waits until every child id is marked. In a two-child group,
                        // the first result stops here and the second one proceeds to report.
                        if (!newChildIds.isEmpty()) {
                            break;
                        }
                        if (newItem == null) {
                            synchronized (ScanManager.this.scannedIds) {
                                newItem = ScanManager.this.scanConfigs.get(groupId);
                            }
                        }
                        // The placeholder stores the group id in maxCount, which case 17 reads
                        // back through getMaxCount, and sets timestamp and size to zero.
                        if (newItem == null) {
                            newItem = new ScanConfig();
                            newItem.setMaxCount(groupId);
                            newItem.setTimestamp(0);
                            newItem.setSize(0);
                        }
                        // msg.arg1 is the scan type requested in startScan, not resId.
                        ScanManager.this.notifyItemFinished(msg.arg1, newItem);
                        break;
                    case 17:
                        int scanType = msg.arg1;
                        int arg2 = msg.arg2;
                        obj = msg.obj;
                        if (obj instanceof ScanConfig) {
                            candidate = obj;
                        } else {
                            candidate = null;
                        }
                        if (candidate == null) {
                            break;
                        }
                        ScanConfig item = (ScanConfig) candidate;
                        // The config's maxCount holds its group id; marking all of that group's
                        // children makes later 16 messages for them be dropped and lets the
                        // completion checks pass.
                        int[] itemChildIds = ScanItem.FACTORY.idsFor(item.getMaxCount());
                        if (itemChildIds != null) {
                            int[] ids = itemChildIds;
                            int count = itemChildIds.length;

                            for (int index = 0; index < count; ++index) {
                                int it = ids[index];
                                synchronized (ScanManager.this.scannedIds) {
                                    ScanManager.this.scannedIds.put(it, 1);
                                }
                            }
                        }
                        ScanManager.this.notifyItemFinished(scanType, item);
                        break;
                }

            }
        };
    }
}
