package app.crash.sdk.common.report;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cache.text.CrashLog;
import app.cache.text.DeviceInfo;
import app.cache.text.RuntimeInfo;
import app.crash.common.CrashFilter;
import app.crash.sdk.callback.CrashListener;
import app.crash.sdk.common.internal.process.CrashReport;
import app.crash.sdk.common.internal.process.ProcessInfo;
import app.crash.sdk.util.ExpUploader;

/**
 * The crashes recorded on this device, one file each under the files folder's "crash_sdk/local".
 * Uploading hands each to the host's uploader, or with none puts it into the local upload folder
 * "crash_sdk/upload"; a crash that was taken is removed from the local ones.
 */
public final class CrashStore {
    public final int type;
    public final Context context;
    public final DeviceInfo deviceInfo;
    public final RuntimeInfo runtimeInfo;
    public final ProcessInfo processInfo;
    public final CrashListener listener;
    public final ExpUploader expUploader;
    public final File localDir;
    public final File uploadDir;
    public volatile CrashFilter filter;

    public CrashStore(int type, Context context, DeviceInfo deviceInfo, RuntimeInfo runtimeInfo,
                      ProcessInfo processInfo, CrashListener listener, ExpUploader expUploader) {
        this.type = type;
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.runtimeInfo = runtimeInfo;
        this.processInfo = processInfo;
        this.listener = listener;
        this.expUploader = expUploader;
        File root = new File(context.getFilesDir(), "crash_sdk");
        this.localDir = new File(root, "local");
        this.uploadDir = new File(root, "upload");
    }

    public void setFilter(CrashFilter filter) {
        this.filter = filter;
    }

    /** Records the crash unless the filter turns it away. */
    public synchronized void addReport(CrashReport report) {
        CrashFilter f = filter;
        if (f != null && !f.accept(report.nativeCrash)) {
            return;
        }
        report.device = deviceInfo.describe();
        report.uptime = runtimeInfo.getRunTime();
        if (report.process == null) {
            report.process = processInfo.processInfo;
        }
        try {
            localDir.mkdirs();
            report.save(new File(localDir, report.fileName()));
        } catch (Exception e) {
            CrashLog.w("Failed to save crash: %s", e);
            return;
        }
        if (listener != null) {
            listener.onCrash(report);
        }
    }

    public synchronized List<CrashReport> getCrashList() {
        List<CrashReport> list = new ArrayList<>();
        File[] files = localDir.listFiles();
        if (files != null) {
            for (File f : files) {
                CrashReport report = CrashReport.load(f);
                if (report != null) {
                    list.add(report);
                }
            }
        }
        return list;
    }

    /** Sends the given crashes; returns how many were taken. */
    public synchronized int uploadCrashes(List<CrashReport> reports, int attempt, boolean merged,
                                          boolean realtime, boolean wifiOnly) {
        int sent = 0;
        for (CrashReport report : reports) {
            boolean taken;
            if (expUploader != null) {
                taken = expUploader.upload(report);
            } else {
                try {
                    uploadDir.mkdirs();
                    report.save(new File(uploadDir, report.fileName()));
                    taken = true;
                } catch (Exception e) {
                    taken = false;
                }
            }
            if (taken) {
                new File(localDir, report.fileName()).delete();
                sent++;
            }
        }
        return sent;
    }
}
