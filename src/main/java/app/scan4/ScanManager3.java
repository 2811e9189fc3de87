/*
 * Runs fifteen junk-scan tasks together and merges their results into one report for a single
 * outer listener, under ScanType.ALL. start resets the shared state and gives every task in tasks
 * the inner listener. That listener forwards progress events and collects each task's final report
 * in onClean. Each report is marked in finishedTypes, and groups() folds it into one JunkGroup
 * that is appended to groups. When every code in allTypeIds is marked, or a stop was requested,
 * the outer listener gets onClean once with the whole list; the deep clean report also starts the
 * three file tasks.
 */
package app.scan4;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.SparseIntArray;
import app.clean.util.CleanUtilsKt;
import app.cleaner.scan.CleanCallback;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.CleanError;
import app.clean.scan.ScanType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ScanManager3 implements ScanController10 {

    /**
     * True from start until the combined finish; isScanning returns it whatever type is asked
     * about.
     */
    public boolean scanning;
    /**
     * Stops the combined finish from being delivered twice; once it is true, later reports from
     * regular types change nothing, and only file task reports are passed on.
     */
    public boolean finished;
    /**
     * Elapsed-realtime stamp taken in start; the finish step subtracts it from the current clock.
     */
    public long startTime;
    /**
     * Set by stop before the tasks are told to stop, so the next report that arrives ends the
     * combined scan at once; cleared by start and again after the finish is delivered.
     */
    public boolean stopRequested;

    /**
     * Regular tasks, each keyed by the type it is started and stopped with. A key added here must
     * also go into allTypeIds, or the finish will not wait for it, and into the switch in
     * groups(), or its result is dropped.
     */
    public final ArrayMap<ScanType, ScanController10> tasks;
    /**
     * Started only by the inner onClean when the deep clean reports, never by start, and stopped
     * together with tasks.
     */
    public final ArrayMap<ScanType, ScanController10> fileTasks;

    // 用来记录不同的扫描类型是否完成扫描
    public SparseIntArray finishedTypes;

    /**
     * The finish test checks exactly these codes; a code listed here that no task reports keeps
     * the combined finish waiting until a stop is requested.
     */
    public final int[] allTypeIds;

    /**
     * Gets one merged group per regular type, in the order the reports arrive; start clears it and
     * the outer onClean receives the whole list.
     */
    public final ArrayList<JunkGroup> groups;

    /**
     * Outer listener set by start; progress events reach it only when it is non-null, and the
     * final result only when it also implements CleanCallback.
     */
    public ScanListener scanListener;

    /**
     * Inner callback given to every task; it rewrites the type of each progress event to ALL so
     * the outer listener sees one scan.
     */
    public final CleanCallback listener;

    public ScanManager3() {
        this.tasks = new ArrayMap<>();
        this.tasks.put(ScanType.DEEP_CLEAN, ScanSingletons.scanModule);
        this.tasks.put(ScanType.WECHAT, ScanSingletons.appConfig);
        this.tasks.put(ScanType.QQ, ScanSingletons.expSchema);
        this.tasks.put(ScanType.WHATSAPP, ScanSingletons.collectionHelper);
        this.tasks.put(ScanType.FACEBOOK, ScanSingletons.debugLog);
        this.tasks.put(ScanType.IMAGE, ScanSingletons.deviceInfo);
        this.tasks.put(ScanType.VIDEO, ScanSingletons.markedBase);
        this.tasks.put(ScanType.AUDIO, ScanSingletons.appConfig2);
        this.tasks.put(ScanType.DOCUMENT, ScanSingletons.appSettingsLauncher);
        this.tasks.put(ScanType.DOWNLOAD, ScanSingletons.strings2);
        this.tasks.put(ScanType.LINE, ScanSingletons.accountRepository);
        this.tasks.put(ScanType.KAKAO_TALK, ScanSingletons.paramsHolder);
        this.tasks.put(ScanType.TELEGRAM, ScanSingletons.scanController);
        this.tasks.put(ScanType.VIBER, ScanSingletons.cacheEntry);
        this.tasks.put(ScanType.TIKTOK, ScanSingletons.cacheDao);


        this.fileTasks = new ArrayMap<>();
        this.fileTasks.put(ScanType.APK, ScanSingletons.baseTaskChecker);
        this.fileTasks.put(ScanType.DUPLICATE_FILE, ScanSingletons.appConfigView);
        this.fileTasks.put(ScanType.BIG_FILE, ScanSingletons.appInfoProvider);


        this.finishedTypes = new SparseIntArray();

        // 记录所有的扫描类型ID
        this.allTypeIds = new int[]{
                ScanType.DEEP_CLEAN.getCode(),
                ScanType.WECHAT.getCode(),
                ScanType.QQ.getCode(),
                ScanType.WHATSAPP.getCode(),
                ScanType.FACEBOOK.getCode(),
                ScanType.IMAGE.getCode(),
                ScanType.VIDEO.getCode(),
                ScanType.AUDIO.getCode(),
                ScanType.DOCUMENT.getCode(),
                ScanType.DOWNLOAD.getCode(),
                ScanType.LINE.getCode(),
                ScanType.KAKAO_TALK.getCode(),
                ScanType.TELEGRAM.getCode(),
                ScanType.VIBER.getCode(),
                ScanType.TIKTOK.getCode()
        };

        // 存放所有的分组 {@link JunkGroup}
        this.groups = new ArrayList<>();

        this.listener = new CleanCallback() {
            @Override
            public void onFileFound(ScanType scanType, int iconId, JunkGroup group) {
                // Read into a local once, so the null check and the call use the same listener.
                ScanListener scanListener = ScanManager3.this.scanListener;
                if (scanListener != null) {
                    scanListener.onFileFound(ScanType.ALL, iconId, group);
                }
            }

            @Override
            public void onProgress(ScanType scanType, String scanPath, long size, Bundle data) {
                ScanListener scanListener = ScanManager3.this.scanListener;
                if (scanListener != null) {
                    scanListener.onProgress(ScanType.ALL, scanPath, size, data);
                }
            }

            @Override
            public void onCountChanged(ScanType scanType, int scanCount) {
                ScanListener scanListener = ScanManager3.this.scanListener;
                if (scanListener != null) {
                    scanListener.onCountChanged(ScanType.ALL, scanCount);
                }
            }

            // Each task reports from its own scan thread; one report at a time, so no finish mark
            // or group is lost in finishedTypes/groups (a lost mark left the combined finish waiting).
            @Override
            public synchronized void onClean(ScanType scanType, ArrayList<JunkGroup> scanGroup, boolean isAbort) {
                // A null result list is ignored entirely: the type is not marked, so the combined
                // finish keeps waiting for it.
                if (!(scanGroup == null)) {
                    int i;
                    synchronized (ScanManager3.this.finishedTypes) {
                        i = ScanManager3.this.finishedTypes.get(scanType.getCode(), -1);
                    }
                    // A second report for a type that is already marked returns here, so the same
                    // group is not added twice and the file tasks are not started again.
                    if (!(i == -1)) {
                        return;
                    }

                    // 深度扫描完成后,再启动类型扫描任务
                    if (scanType == ScanType.DEEP_CLEAN && !ScanManager3.this.stopRequested) {
                        // The APK, duplicate-file and big-file tasks start only after the deep
                        // clean reports, unless a stop came first, and they report back through
                        // this same callback. Their
                        // types are not in allTypeIds and get no group from groups(), so they
                        // never add to the result and never hold back the overall finish.
                        for (Map.Entry<ScanType, ScanController10> entry : ScanManager3.this.fileTasks.entrySet()) {
                            // Passes this same callback, so file task results come back through
                            // onClean.
                            entry.getValue().start(entry.getKey(), this);
                        }
                    }


                    // Marked before the finish test below, so this report counts toward
                    // allTypesFinished.
                    synchronized (ScanManager3.this.finishedTypes) {
                        ScanManager3.this.finishedTypes.put(scanType.getCode(), 1);
                    }


                    // Null for any type without a case in groups(), including the three file
                    // types, so those reports add nothing to the result list.
                    JunkGroup junkGroup = ScanManager3.this.groups(scanGroup, scanType);
                    if (junkGroup != null) {
                        ScanManager3.this.groups.add(junkGroup);
                    }

                    ScanManager3 scanManager3 = ScanManager3.this;
                    if (!scanManager3.finished) {
                        // Example: with fourteen of the fifteen regular codes marked, this stays
                        // false until the last one arrives. If stop has set stopRequested, the
                        // current report ends the scan with whatever groups have been gathered so
                        // far.
                        if (scanManager3.stopRequested || ScanManager3.this.allTypesFinished(ScanManager3.this.allTypeIds)) {
                            ScanManager3.this.scanning = false;
                            ScanManager3.this.finished = true;

                            long elapsed = SystemClock.elapsedRealtime();
                            long duration = elapsed - ScanManager3.this.startTime;
                            ScanListener scanListener = ScanManager3.this.scanListener;
                            // An outer listener that is only a ScanListener gets the progress
                            // events but no final result.
                            CleanCallback cleanCallback = scanListener instanceof CleanCallback ? (CleanCallback) scanListener : null;
                            if (cleanCallback != null) {
                                cleanCallback.onClean(ScanType.ALL, ScanManager3.this.groups, ScanManager3.this.stopRequested);
                            }


                            // Cleared only after the outer call, so the abort flag passed to it
                            // still reflects the stop.
                            ScanManager3.this.stopRequested = false;
                        }
                    } else if (ScanManager3.this.fileTasks.containsKey(scanType) && ScanManager3.this.scanListener instanceof CleanCallback) {
                        // A file task that finishes after the overall finish is handed on as its own type, so the
                        // facade starts the heavy scan that waited for it.
                        ((CleanCallback) ScanManager3.this.scanListener).onClean(scanType, scanGroup, isAbort);
                    }
                }
            }

            @Override
            public void onScanFinished(ScanType scanType, LeveledDir dir, boolean isAbort) {
                // Only checks the argument; per-directory finish events are not forwarded.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanType, "scanType");
            }

            @Override
            public void onError(CleanError status) {
                // Errors go to the shared check rather than to the outer listener.
                ScanListener.ScanListenerChecks.check(this, status);
            }
        };
    }

    /**
     * Turns one task's list of groups into a single group. Each input becomes a ScanItem child
     * that carries its sizes, children, label, description and count, and the group adds up their
     * sizes. Returns null for any type without a case in the switch.
     */
    private JunkGroup groups(ArrayList<JunkGroup> scanGroup, ScanType scanType) {
        // 创建一个分组
        JunkGroup junkGroup = new JunkGroup();
        junkGroup.setItems(new ArrayList<>());

        Iterator<JunkGroup> scanIterator = scanGroup.iterator();

        while (scanIterator.hasNext()) {
            JunkGroup scan = scanIterator.next();

            ScanItem scanItem = new ScanItem();
            scanItem.setType(scan.getType());
            scanItem.setSize(scan.getTotalSize());
            scanItem.setSelectedSize(scan.getSelectedSize());
            scanItem.setChildren(scan.getItems());
            scanItem.setTitleRes(scan.getLabel());
            scanItem.setDescription(scan.getDescription());
            scanItem.setCount(scan.getCount());
            // Example: an item with 100 of 100 bytes selected is marked selected; one with 40 of
            // 100 is not.
            scanItem.setSelected(scanItem.getSelectedSize() == scanItem.getTotalBytes());

            // Example: two items with total bytes 100 and 100, and selected sizes 100 and 40, give
            // a group total of 200 and a selected size of 140.
            junkGroup.setTotalSize(junkGroup.getTotalSize() + scanItem.getTotalBytes());
            junkGroup.setSelectedSize(junkGroup.getSelectedSize() + scanItem.getSelectedSize());


            ArrayList<ScanItem> items = junkGroup.getItems();
            items.add(scanItem);
        }

        // Each regular type gets its own title id and path key; for any other type the built group
        // is discarded.
        switch (scanType) {
            case IMAGE:
                junkGroup.setTitleRes(6006);
                junkGroup.setPath("str_res_alis_image");
                break;
            case AUDIO:
                junkGroup.setTitleRes(6008);
                junkGroup.setPath("str_res_alis_audio");
                break;
            case VIDEO:
                junkGroup.setTitleRes(6007);
                junkGroup.setPath("str_res_alis_video");
                break;
            case DOCUMENT:
                junkGroup.setTitleRes(6009);
                junkGroup.setPath("str_res_alis_document");
                break;
            case DOWNLOAD:
                junkGroup.setTitleRes(6010);
                junkGroup.setPath("str_res_alis_download");
                break;
            case DEEP_CLEAN:
                junkGroup.setTitleRes(6001);
                junkGroup.setPath("str_res_alis_deep");
                break;
            case WECHAT:
                junkGroup.setTitleRes(6002);
                junkGroup.setPath("str_res_alis_wechat");
                break;
            case QQ:
                junkGroup.setTitleRes(6003);
                junkGroup.setPath("str_res_alis_qq");
                break;
            case WHATSAPP:
                junkGroup.setTitleRes(6004);
                junkGroup.setPath("str_res_alis_whatsapp");
                break;
            case FACEBOOK:
                junkGroup.setTitleRes(6005);
                junkGroup.setPath("str_res_alis_facebook");
                break;
            case LINE:
                junkGroup.setTitleRes(6011);
                junkGroup.setPath("str_res_alis_line");
                break;
            case KAKAO_TALK:
                junkGroup.setTitleRes(6012);
                junkGroup.setPath("str_res_alis_kakao_talk");
                break;
            case TELEGRAM:
                junkGroup.setTitleRes(6013);
                junkGroup.setPath("str_res_alis_telegram");
                break;
            case VIBER:
                junkGroup.setTitleRes(6014);
                junkGroup.setPath("str_res_alis_viber");
                break;
            case TIKTOK:
                junkGroup.setTitleRes(6015);
                junkGroup.setPath("str_res_alis_tiktok");
                break;
            default:
                junkGroup = null;
                break;
        }

        // A label that was never set becomes an empty string, so the returned group never carries
        // a null label.
        if (junkGroup != null) {
            String title = junkGroup.getLabel();
            if (title == null) {
                title = "";
            }

            junkGroup.setLabel(title);
        }

        return junkGroup;
    }

    // 所有给定类型都已记录完成时返回 true
    public final boolean allTypesFinished(int[] ids) {
        // Locks the same map that onClean and start lock, so the check sees a consistent set of
        // marks. Example: with all fifteen codes marked it returns true; one missing code makes
        // get fall back to the sentinel, and it returns false; an empty array returns true.
        synchronized (this.finishedTypes) {
            for (int id : ids) {
                int result = this.finishedTypes.get(id, -500);
                if (result == -500) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public void stop(ScanType scanType) {
        // Set before any task is stopped, so a report produced by stopping already sees the
        // request and ends the combined scan.
        this.stopRequested = true;

        Set<Map.Entry<ScanType, ScanController10>> entries = this.tasks.entrySet();
        Iterator<Map.Entry<ScanType, ScanController10>> iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry<ScanType, ScanController10> next = iterator.next();
            ScanController10 value = next.getValue();
            ScanType key = next.getKey();
            value.stop(key);
        }

        // File tasks are told to stop as well, whether or not the deep clean report has started
        // them.
        for (Map.Entry<ScanType, ScanController10> entry : this.fileTasks.entrySet()) {
            entry.getValue().stop(entry.getKey());
        }
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        // The argument is ignored; one flag covers every type.
        return this.scanning;
    }

    @Override
    public void start(ScanType scanType, ScanListener listener) {
        // The type argument is ignored; each task runs under its own key.
        this.scanListener = listener;
        this.scanning = true;
        // Cleared before any task starts, along with finished, groups and the marks, so nothing
        // left from an earlier run can end or fill this one.
        this.stopRequested = false;

        this.finished = false;
        this.groups.clear();
        synchronized (this.finishedTypes) {
            this.finishedTypes.clear();
        }

        // Taken before the tasks start, so the elapsed time covers all of them.
        this.startTime = SystemClock.elapsedRealtime();
        Set<Map.Entry<ScanType, ScanController10>> entries = this.tasks.entrySet();
        Iterator<Map.Entry<ScanType, ScanController10>> iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry<ScanType, ScanController10> next = iterator.next();
            ScanController10 value = next.getValue();
            ScanType key = next.getKey();
            // Each task reports to the shared inner listener, not to the outer one.
            value.start(key, this.listener);
        }
    }

    @Override
    public void fillChildItems(ArrayList<ScanItem> itemList, JunkItemListener listener) {
        // Only checks the arguments; no child items are filled here.
        CleanUtilsKt.checkCallbackArgs(this, listener);
    }
}
