/*
 * Builds and holds one process-wide crash-reporting setup. The constructor wires a CrashStore, a
 * CrashUploader, the native crash handler and an UploadManager around a single shared
 * CrashManager, and the synchronized static init keeps the first instance it makes. A features
 * bitmask gates the crash, ANR and three other checks, while static fields carry global settings
 * such as size limits and expiry. The remaining methods forward to those parts: upload toggles and
 * running state go to the UploadManager, filters and reports go to the store, and the restart,
 * stop, check and enable/disable calls go to the native handler. uploadLocalCrash runs later on
 * the TaskRunner under a file lock and sends at most 20 stored crashes.
 */
package app.crash.sdk.common.report;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.crash.sdk.callback.CrashListener;
import app.crash.common.CrashFilter;
import app.crash.sdk.common.internal.process.CrashReport;
import app.crash.sdk.common.internal.process.ProcessInfo;
import app.crash.sdk.common.internal.runtime.CrashManager;
import app.crash.sdk.common.internal.runtime.ProcessUtils;
import app.crash.sdk.common.report.internal.UploadManager;
import app.crash.sdk.util.CommonUtils;
import app.cache.text.CrashLog;
import app.cache.text.CrashSettings;
import app.cache.text.DeviceInfo;
import app.crash.sdk.util.ExpUploader;
import app.cache.text.RuntimeInfo;
import app.cache.text.TaskRunner;

public final class AppConfig {
    public static int defaultType = 2;
    public static boolean enabled = true;
    public static boolean flag = false;
    /**
     * Static, so every constructor call overwrites it with the type passed in, and all instances
     * share that value.
     */
    public static int type;

    /**
     * Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000, which is computed as an int and
     * then widened to long.
     */
    public static long expireMillis = 7 * 24 * 60 * 60 * 1000;

    public static int maxLogBytes = 20 * 1024;
    public static int maxSize = 20 * 1024;

    public static AppConfig instance;
    public final Context context;
    public final CrashStore store;
    public final CrashUploader uploader;
    public final NativeCrashHandler nativeHandler;
    public static String tag;
    public final UploadManager crashUtils;
    public static String processName;

    /**
     * Bitmask read by the isXxxEnabled and isFeature checks. 31 is binary 11111, so bits 1, 2, 4,
     * 8 and 16 are all set, and every check returns true until setFeatures changes the mask.
     */
    public int features = 31;
    public ProcessInfo processInfo;

    public AppConfig(final int type, final Context context, TaskRunner executors,
                    boolean cppCrashDisabled, CrashListener listener,
                    ExpUploader expUploader,
                    String mappingDir) {
        AppConfig.type = type;

        this.context = CommonUtils.getContext(context);
        processInfo = ProcessInfo.getProcessInfo();

        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        RuntimeInfo runtimeInfo = RuntimeInfo.getInstance();
        // The store is built first because the uploader, the native handler and the upload manager
        // all receive it.
        this.store = new CrashStore(type, this.context, deviceInfo, runtimeInfo,
                processInfo, listener, expUploader);
        // This local CrashManager shadows the crashUtils field; the field holds the UploadManager
        // that is assigned at the end of the constructor.
        CrashManager crashUtils = CrashManager.getInstance(this.context);
        this.uploader = new CrashUploader(this.context, this.store, processInfo, crashUtils);
        this.nativeHandler = NativeCrashHandler.षव््रशाम(this.context, crashUtils, this.store,
                processInfo,
                executors, cppCrashDisabled, mappingDir);
        // Links the shared CrashManager back to the native handler once that handler exists, and
        // before UploadManager.init receives the same CrashManager.
        crashUtils.nativeHandler = this.nativeHandler;
        this.crashUtils = UploadManager.init(this.context,
                processInfo, crashUtils, executors,
                runtimeInfo, this.store, listener);
    }

    public static Context getContext(AppConfig config) {
        return config.context;
    }

    public synchronized static AppConfig getInstance() {
        return instance;
    }

    /**
     * Only the first call constructs an instance; later calls return the existing one and ignore
     * their arguments. This method shares the class lock with getInstance.
     */
    public synchronized static AppConfig init(final int type, Context context,
                                             boolean cppCrashDisabled, CrashListener listener,
                                             ExpUploader expUploader,
                                             String mappingDir) {
        if (instance == null) {
            TaskRunner executors = TaskRunner.getInstance();
            instance = new AppConfig(type, context, executors, cppCrashDisabled, listener,
                    expUploader,
                    mappingDir);
        }
        return instance;
    }

    public void init() {
        uploader.init();
    }

    public boolean isCrashEnabled() {
        // Tests bit 1 of features. For example, features 30 (binary 11110) makes this return false
        // while the other four checks stay true.
        return (features & 1) > 0;
    }

    public boolean isAnrEnabled() {
        return (features & 2) > 0;
    }

    public void enableNativeHandler() {
        nativeHandler.ता्ततम(true);
    }

    public void disableNativeHandler() {
        nativeHandler.ता्ततम(false);
    }

    /**
     * Calls the native handler only when the process name held by CrashManager equals the one that
     * ProcessUtils derives from the context.
     */
    public void checkProcess() {
        if (CrashManager.processName().processInfo
                        .equals(ProcessUtils.init(context))) {
            nativeHandler.मषषम();
        }
    }

    public void restart() {
        nativeHandler.म््श्त();
    }

    public void stop() {
        nativeHandler.तशमतमत्ष्();
    }

    public boolean isFeature2() {
        return (features & 4) > 0;
    }

    public boolean isFeature8() {
        return (features & 8) > 0;
    }

    public boolean isFeature16() {
        return (features & 0x10) > 0;
    }

    public void uploadLocalCrash(long delay) {
        // The Thread is not started directly; it is handed to the TaskRunner as a task together
        // with the delay.
        TaskRunner.getInstance().execute(new Thread() {
            @Override
            public void run() {
                // If the local_crash_lock file lock can't be taken, this run gives up, and
                // returning here skips the unlock below because nothing was locked.
                if (!CommonUtils.tryLock(getContext(AppConfig.this), "local_crash_lock", 10000)) {
                    CrashLog.w("Failed to lock file for uploading local crash.");
                    return;
                }

                // init data
                CrashSettings.getInstance().init();
                List crashTypes = store.getCrashList();

                List list;
                if (crashTypes != null && crashTypes.size() > 0) {
                    CrashLog.w("Size of crash list: %s", crashTypes.size());
                    int size = crashTypes.size();
                    // only the 20 newest crashes are uploaded
                    if (size > 20) {
                        list = new ArrayList<>();
                        // Sorting by natural order and then reading from the end takes the last 20
                        // elements. With 25 entries, that means indices 24 down to 5. Lists of 20
                        // or fewer are passed on unsorted.
                        Collections.sort(crashTypes);

                        for (int i = 0; i < 20; ++i) {
                            list.add(crashTypes.get(size - 1 - i));
                        }
                    } else {
                        list = crashTypes;
                    }

                    store.uploadCrashes(list, 0, false, false, false);
                } else {
                    CrashLog.w("no crash need to be uploaded at this start");
                }

                // Releases the lock taken above so that later runs can acquire it.
                CommonUtils.unlock(getContext(AppConfig.this), "local_crash_lock");
            }
        }, delay);
    }

    public boolean isUploading() {
        return crashUtils.isRunning();
    }

    public void setFilter(CrashFilter filter) {
        store.setFilter(filter);
    }

    public void enableUpload() {
        crashUtils.setUpload(true);
    }

    public void disableUpload() {
        crashUtils.setUpload(false);
    }

    public void addReport(CrashReport report) {
        // The store and the native handler both receive the report before the upload manager
        // flushes.
        store.addReport(report);
        nativeHandler.विमत(report);
        crashUtils.flush();
    }

    public void setFeatures(int features) {
        this.features = features;
    }

    public void setDebug(boolean debug) {
    }
}
