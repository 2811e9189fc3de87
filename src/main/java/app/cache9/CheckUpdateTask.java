package app.cache9;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.core.IoUtils;
import app.net.request.Request;
import u924u936u92eu947.u936u930u924.u936u930u947u94du924.StatusBroadcaster;
import app.cache.throttle.SyncThrottle;
import app.cache.throttle.UsageHelper;
import kotlin.jvm.internal.Intrinsics;
import protocol.PayOutcome;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Parses the update-check reply, stores updates and entries, and reports timings measured from
 * when this task was built.
 */
@SuppressLint("LongLogTag")
public final class CheckUpdateTask extends Request {
    public final SyncThrottle.TaskEvent event;
    public final long startTime;

    public CheckUpdateTask(Context context, SyncThrottle.TaskEvent taskEvent) {
        super(context);
        this.event = taskEvent;
        // Elapsed realtime is unaffected by wall-clock changes, so durations reported below stay
        // valid; the same value is stamped on every CacheEntry.
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void readHeader(PayOutcome input) {
        // A null input never reaches readShort; if throwNpe() returns, throw null still raises a
        // NullPointerException.
        if (!(input != null)) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The value is discarded; the read only advances the input.
        input.readShort();
    }

    @Override
    public final Object parse(ByteBuffer buf) throws IOException {
        // 解析更新结果
        UpdateResponse response = UpdateResponse.rootAs(buf);
        response.validate();

        short error = response.getErrorCode();
        short interval = response.getIntervalMinutes();
        int deletes = response.getDeviceCount();
        int updatesLen = response.getItemCount();
        int notesLen = response.getEntryCount();
        long now = response.getTimestamp();

        // On a non-zero error, nothing is stored, the report carries zero items, and the result is
        // -1.
        if (error != 0) {
            StatusBroadcaster.report(getContext(), event, 0, true, error, SystemClock.elapsedRealtime() - startTime);
            return -1;
        }

        // 保存拉取间隔
        Bundle prefs = new Bundle();
        // Minutes to milliseconds, e.g. 15 becomes 900000. The 60L widens the value to long before
        // multiplying.
        prefs.putLong("fsit", interval * 60L * 1000L);
        prefs.putInt("fdc", deletes);
        Settings2.saveBundle(getContext(), prefs);

        // 解析更新数据
        ArrayList<AppUtils> updates = new ArrayList<>();
        for (int i = 0; i < updatesLen; i++) {
            UpdateInfo info = response.getItem(i);
            updates.add(new AppUtils(info));
        }
        CacheStore.saveUpdates(updates);
        // Manual checks are not broadcast here.
        if (event.mode != UpdateTrigger.MANUAL_CHECK_APP_UPDATE) {
            StatusBroadcaster.report(getContext(), event, updates.size(), true, error, SystemClock.elapsedRealtime() - startTime);
        }

        // Without usage tracking, the entries are not parsed and the result is 0, even though the
        // updates were saved.
        if (!UsageHelper.isEnabled()) {
            return 0;
        }

        // 解析更新条目
        boolean checkConsistency = Settings2.getBoolean(getContext(), "vld");
        ArrayList<CacheEntry> p = new ArrayList<>();
        // p starts as the stored entries. Each reply entry that matches one removes it, so p ends
        // up holding only the stored entries absent from the reply, which are deleted below.
        if (checkConsistency) {
            List<CacheEntry> entries = CacheStore.loadEntries();
            if (entries != null) {
                p.addAll(entries);
            }
        }
        ArrayList<CacheEntry> entries = new ArrayList<>();
        ArrayList<CacheEntry> notifyEntries = new ArrayList<>();
        for (int i = 0; i < notesLen; i++) {
            UpdateEntry note = response.getEntry(i);
            note.validate();

            CacheEntry entry = new CacheEntry(note, startTime);
            int k = note.getPropertyCount();
            // Mode 1 entries carry signed properties and are never queued for notification.
            boolean z = note.getMode() == 1;
            // 先校验签名，通过后排队下载
            if (z) {
                Properties properties = new Properties();
                for (int i2 = 0; i2 < k; i2++) {
                    KeyValue property = note.getProperty(i2);
                    properties.put(property.getKey(), property.getValue());
                }
                String sign = SignatureHelper.sign(properties);
                // On a mismatch, status becomes 128 and the stored copy is removed, but the entry
                // still falls through and is saved below.
                if (TextUtils.equals(entry.signature, sign)) {
                    PendingDownload pk = new PendingDownload(entry, properties);
                    CacheStore.removeEntry(entry);
                    RequestManager holder = RequestManager.Holder.getInstance();
                    FileWriteTask fileWriteTask = new FileWriteTask(pk);
                    holder.executor.execute(fileWriteTask);
                    // 查找同名的缓存条目
                    if (checkConsistency) {
                        Iterator<CacheEntry> it = p.iterator();
                        CacheEntry cur = null;
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (Intrinsics.areEqual(((CacheEntry) next).name, entry.name)) {
                                cur = (CacheEntry) next;
                                break;
                            }
                        }
                        if (cur != null) {
                            p.remove(cur);
                            continue;
                        }
                    }
                } else {
                    entry.status = 128;
                    CacheStore.removeEntry(entry);
                }
            }

            CacheEntry cur = null;
            if (checkConsistency) {
                File file = new File(DownloadFileStore.getDirectory(getContext()), entry.name);
                if (file.exists()) {
                    Intrinsics.areEqual(IoUtils.hashFile(file), entry.id);
                }
                // 查找名称和 id 都相同的缓存条目
                Iterator<CacheEntry> it = p.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Unsigned entries must match both name and id; an exact match is skipped as
                    // unchanged.
                    if (Intrinsics.areEqual(((CacheEntry) next).name, entry.name) && Intrinsics.areEqual(((CacheEntry) next).id, entry.id)) {
                        cur = (CacheEntry) next;
                        break;
                    }
                }
                if (cur != null) {
                    p.remove(cur);
                    continue;
                }
            }

            entries.add(entry);
            if (UsageHelper.isTracked(entry.name)) {
                Bundle params = new Bundle();
                params.putString("action_s", "FU");
                params.putString("source_s", EventReporter.sourceFlag(event));
                params.putString("name_s", entry.name);
                params.putString("id_s", entry.id);
                params.putLong("publish_time_l", entry.publishTime);
                long publishTime = entry.publishTime;
                long cost = 0L;
                // A publish time of 0 leaves the cost at 0. For example, now 1000 and publish 400
                // give 600, in the reply's timestamp units.
                if (publishTime != 0L) {
                    cost = now - publishTime;
                }
                params.putLong("receive_time_cost_l", cost);
                EventReporter.send(params, true);
            }
            boolean show = (entry.flags & 1) == 1;
            if (show && !z) {
                notifyEntries.add(entry);
            }
        }

        // 处理被删除的条目
        if (checkConsistency) {
            // Clearing the flag makes the full reconciliation run once per time the flag is set.
            Settings2.putBoolean(getContext(), "vld", false);
            if (!p.isEmpty()) {
                CacheStore.clearEntries(p);
                DownloadFileStore.removeAll(getContext(), p);
            }
        }

        // 保存条目，并展示通知
        CacheStore.saveEntries(entries);
        UpdateNotifier.show(notifyEntries, true);

        // Count of entries saved, excluding the skipped matches.
        return entries.size();
    }
}
