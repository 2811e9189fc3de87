/*
 * Bundles permission checks and prompts in a singleton with no fields of its own. Grant checks ask
 * AppOpsManager about the app's own uid and package, while preferences store a permission state
 * and the time a prompt was last shown. showPermissionDialog reads both and then shows a choice
 * dialog, opens PermissionActivity, or runs the caller's callback.
 */
package app.ui.main.list;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import defPackage.PermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import core.storage.prefs.PrefsUtils;

import app.dialog.ChoiceDialog;

import app.dialog.DeviceInfo;

import app.crash.util.StringDecoder;

public final class PermissionHelper {
    public static final String PREF_FILE = StringDecoder.decode("");
    public static final String PREF_KEY = StringDecoder.decode("");
    public static final PermissionHelper INSTANCE = new PermissionHelper();
    public static final String TAG = StringDecoder.decode("");

    public final void openSettingsForResult(Activity activity, int i) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // The request code is 11 when i is 0 and 22 for any other value, so the two kinds of
        // result can be told apart.
        activity.startActivityForResult(new Intent(StringDecoder.decode("")), i == 0 ? 11 : 22);
    }

    public final void requestPermission(Activity activity, int i) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        PrefsUtils.requestPermissions(activity, StringDecoder.decode(""), PREF_FILE, i);
    }

    public final int getPermissionState(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Falls back to -1 when no state has been stored.
        return PrefsUtils.getStoredState(activity, StringDecoder.decode(""), PREF_FILE, -1);
    }

    public final boolean isPermissionGranted(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Below API level 23 no check runs and the permission counts as granted.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        if (systemService != null) {
            // Only mode 0, MODE_ALLOWED, counts as granted; ignored, errored or default modes all
            // return false.
            return ((AppOpsManager) systemService).checkOpNoThrow(StringDecoder.decode(""), Process.myUid(), context.getPackageName()) == 0;
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    public final boolean isGranted(Context context) {
        return isPermissionGranted(context);
    }

    public final boolean isAppOpsAllowed(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Below API level 21 this returns true without a check; from 21 up, a null manager fails
        // the not-null check.
        if (Build.VERSION.SDK_INT >= 21) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            Intrinsics.checkNotNull(appOpsManager);
            if (appOpsManager.checkOpNoThrow(StringDecoder.decode(""), Process.myUid(), context.getPackageName()) != 0) {
                return false;
            }
        }
        return true;
    }

    public final void showPermissionDialog(Activity activity, int i, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        int permissionState = getPermissionState(activity);
        boolean isPermissionGranted = isPermissionGranted(activity);
        // Milliseconds since the last prompt; with the 0L fallback for an unstored time, this
        // equals the current epoch time, far beyond a day.
        long currentTimeMillis = System.currentTimeMillis() - PrefsUtils.getLong2(activity, PREF_FILE, PREF_KEY, 0L);
        if (BooleanFlag.INSTANCE.isEnabled()) {
            Log.e(TAG, StringDecoder.decode("") + permissionState + StringDecoder.decode("") + currentTimeMillis);
        }
        // At most one branch runs: an elapsed day, a state of -1, or a state of 1; any other state
        // within the day does nothing.
        if (!isPermissionGranted) {
            // more than a day since the dialog was last shown
            if (currentTimeMillis > 86400000) {
                new ChoiceDialog(activity, ResourceIds.TITLE_RES_ID, null, null, DeviceInfo.STANDARD, i, 12, null).show();
                // Stamping the time now opens a new one-day window, so repeat calls within
                // 86,400,000 ms skip this branch.
                PrefsUtils.putLong(activity, PREF_FILE, PREF_KEY, System.currentTimeMillis());
            } else if (permissionState == -1) {
                new ChoiceDialog(activity, ResourceIds.TITLE_RES_ID, null, null, DeviceInfo.STANDARD, i, 12, null).show();
                PrefsUtils.putLong(activity, PREF_FILE, PREF_KEY, System.currentTimeMillis());
            } else if (permissionState == 1) {
                // Only here and in the granted case is the callback passed on or run.
                PermissionActivity.navigator.start(activity, 1, i, function0);
            }
        } else if (function0 != null) {
            function0.invoke();
        }
    }

}
