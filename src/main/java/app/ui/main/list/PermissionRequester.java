/*
 * Gates an action behind a permission for one activity, using a stored timestamp to show a
 * two-step confirm dialog at most once per day. Inside that window, a missing permission opens
 * PreviewActivity, and a held permission runs the action straight away.
 */
package app.ui.main.list;

import android.app.Activity;

import defPackage.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import common.core.ui.base.permission.PermissionUtils;

import core.storage.prefs.PrefsUtils;

import app.dialog.ConfirmDialog;

import app.dialog.DeviceInfo;

import app.crash.util.StringDecoder;

public final class PermissionRequester {
    public final Activity activity;

    public PermissionRequester(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        this.activity = activity;
    }

    /**
     * Static accessor used by the local dialog-action class to reach the activity of its enclosing
     * requester.
     */
    public static final Activity getActivity(PermissionRequester requester) {
        return requester.activity;
    }

    public final boolean hasPermission() {
        return PermissionUtils.hasPermissions(this.activity, StringDecoder.decode(""));
    }

    public final void request(int i, int i2, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, StringDecoder.decode(""));
        // 86,400,000 ms is one day; with the 0L fallback for an unstored time, the first call
        // takes this branch.
        if (System.currentTimeMillis() - PrefsUtils.getLong2(this.activity, StringDecoder.decode(""), StringDecoder.decode(""), 0L) > 86400000) {
            // Handed to the first dialog; opens the second one.
            final class FollowUpDialogAction extends Lambda implements Function0 {
                public FollowUpDialogAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    showFollowUpDialog();
                    return Unit.INSTANCE;
                }

                public final void showFollowUpDialog() {
                    // Reuses the same callback and shows the second text id, i2.
                    new ConfirmDialog(PermissionRequester.getActivity(PermissionRequester.this), i2, function0, null, DeviceInfo.ALTERNATE, false, 40, null).show();
                }
            }
            new ConfirmDialog(this.activity, i, function0, new FollowUpDialogAction(), DeviceInfo.STANDARD, true).show();
            // Stamped right after show, so the window starts when the dialog opens, not when the
            // user answers.
            PrefsUtils.putLong(this.activity, StringDecoder.decode(""), StringDecoder.decode(""), System.currentTimeMillis());
        } else if (!hasPermission()) {
            PreviewActivity.companion.start(this.activity, function0);
        } else {
            function0.invoke();
        }
    }

}
