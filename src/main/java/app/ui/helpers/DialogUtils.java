/*
 * Shows a dialog only when it is not already showing and, if its context is an Activity, that
 * Activity is not finishing; a null dialog is ignored and any Throwable from the checks or show()
 * is swallowed.
 */
package app.ui.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.crash.util.StringDecoder;

/**
 * 安全弹窗显示工具
 */
public class DialogUtils {
    static {
        StringDecoder.get("");
    }

    /**
     * 安全显示 Dialog：所属 Activity 正在结束或已显示时跳过，并忽略显示时的异常
     */
    public static void showSafely(Dialog dialog) {
        if (dialog == null) return;
        try {
            Context context = dialog.getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Throwable t) {
            // 忽略异常
        }
    }
}
