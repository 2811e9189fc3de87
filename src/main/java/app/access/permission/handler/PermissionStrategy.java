package app.access.permission.handler;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

import app.core.AppEnv;

public abstract class PermissionStrategy {
    public boolean taskChanged = false;
    public ActivityManager activityManager = null;

    public abstract boolean verify(Context context, String permission);

    public abstract boolean checkPermission(Activity activity);

    public boolean getTaskChanged() {
        return this.taskChanged;
    }

    public final boolean check(Activity activity, String permission) {
        // A stored result for this permission skips counting activities.
        if (SharedPrefsHelper.hasActTask(activity, permission)) {
            this.taskChanged = SharedPrefsHelper.isActTask(activity, permission);
            return checkPermission(activity);
        }

        if (this.activityManager == null) {
            this.activityManager = (ActivityManager) AppEnv.getContext2().getSystemService("activity");
        }

        // A new activity in the task means a screen was opened
        int countStart = countActivities();
        boolean res = checkPermission(activity);
        int countEnd = countActivities();

        // The new screen may not be counted yet, so wait 500 ms and count again. This blocks the
        // calling thread.
        if (countStart == countEnd) {
            try { Thread.sleep(500); } catch (Exception ignored) {}
            countEnd = countActivities();
        }

        // Only a larger count counts as a change, and it is stored for later calls.
        this.taskChanged = countEnd > countStart;
        SharedPrefsHelper.setActTask(activity, permission, this.taskChanged);
        return res;
    }

    public abstract boolean isAvailable();

    /**
     * A required permission has to be granted for the request to count as a success.
     */
    public boolean isRequired() {
        return true;
    }

    /**
     * Returns 0 with no manager or no task info. Equal zero counts leave taskChanged false.
     */
    public final int countActivities() {
        if (this.activityManager == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<ActivityManager.AppTask> tasks = this.activityManager.getAppTasks();
            if (tasks != null && tasks.size() > 0 && tasks.get(0) != null && tasks.get(0).getTaskInfo() != null) {
                return tasks.get(0).getTaskInfo().numActivities;
            }
        }

        try {
            List<ActivityManager.RunningTaskInfo> taskInfos = this.activityManager.getRunningTasks(1);
            if (taskInfos != null && taskInfos.size() > 0 && taskInfos.get(0) != null) {
                return taskInfos.get(0).numActivities;
            }
        }
        catch (Exception e) {
            DebugLog.logEvent("check_activity_task_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
        return 0;
    }
}
