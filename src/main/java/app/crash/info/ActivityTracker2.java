/*
 * Records activity lifecycle transitions in a fixed ring of text entries and writes them, oldest
 * first, to crash prefs when a crash is handled. The constructor registers the tracker, so the
 * application calls it back on each create, start, resume, pause, stop and destroy. Each callback
 * stores the activity's simple class name joined to a status marker. The ring and its write index
 * are static and guarded by LOCK, so all instances share one history. A weak reference to the most
 * recently created activity lets dismiss finish it.
 */
package app.crash.info;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.crash.CrashContext;
import app.crash.CrashHandler;
import app.crash.util.StringDecoder;

import java.lang.ref.WeakReference;

public class ActivityTracker2 extends CrashHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Weak so the tracker never keeps a dead activity alive; set on create, and dropped when that
     * same activity is destroyed or dismissed.
     */
    public static WeakReference<Activity> currentActivity;
    public static final String RECORDS_KEY = StringDecoder.decode("");
    public static final Object LOCK = new Object();
    public Application application;

    public static int MAX_RECORDS = 50;
    /**
     * Sized from MAX_RECORDS once at class load, while addRecord and saveRecords index up to
     * MAX_RECORDS, so MAX_RECORDS must not grow past this length.
     */
    public static String[] records = new String[MAX_RECORDS];
    /**
     * Slot the next record goes into; it may equal MAX_RECORDS between calls, because wrapping
     * happens at the next write rather than after this one.
     */
    public static int nextIndex = 0;

    public ActivityTracker2(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    public static void addRecord(String activity, String status) {
        String record = activity + StringDecoder.decode("") + status;

        synchronized (LOCK) {
            // Wraps before writing, so with 50 slots the 51st record lands in slot 0 and
            // overwrites the oldest.
            if (nextIndex >= MAX_RECORDS) {
                nextIndex = 0;
            }
            records[nextIndex] = record;
            nextIndex++;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
        // Set after recording, so the newest created activity is the one dismiss finishes, even if
        // an earlier one is still around.
        currentActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
        // Compares identity, so destroying an older activity leaves the reference to a newer one
        // in place.
        if (currentActivity != null && activity == currentActivity.get()) {
            currentActivity.clear();
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        addRecord(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    /**
     * Reads from nextIndex to the end, then from 0 up to nextIndex, which gives oldest to newest
     * once the ring has wrapped. Empty slots from before the first wrap are skipped and take no
     * sequence number. After 52 records, nextIndex is 2, so slots 2 to 49 and then slots 0 to 1
     * are numbered 0 to 49.
     */
    public final void saveRecords(CrashContext context) {
        synchronized (LOCK) {
            StringBuilder builder = new StringBuilder();
            try {
                int index = 0;

                for (int i = nextIndex; i < MAX_RECORDS; i++) {
                    if (records[i] != null) {
                        builder.append(index++).append(StringDecoder.decode("")).append(records[i]).append(StringDecoder.decode(""));
                    }
                }
                for (int i = 0; i < nextIndex; i++) {
                    if (records[i] != null) {
                        builder.append(index++).append(StringDecoder.decode("")).append(records[i]).append(StringDecoder.decode(""));
                    }
                }
            } catch (Throwable ignored) {}

            // Runs even if building stopped partway, storing whatever was appended. It stays under
            // the lock, so no record can arrive mid-snapshot.
            context.getPrefs().putString(RECORDS_KEY, builder.toString());
        }
    }

    @Override
    public void handle(CrashContext context, Thread thread, Throwable ex) {
        saveRecords(context);
    }

    @Override
    public void dismiss() {
        if (currentActivity != null) {
            Activity activity = currentActivity.get();
            if (activity != null) {
                activity.finish();
                currentActivity = null;
            }
        }
    }
}
