/*
 * Checks whether one app-op is granted to this app, and offers two ways to get it: starting an
 * activity for a result, or asking PrefsUtils to request permissions. Callers use the shared
 * Companion instance. The class keeps no mutable state, so the three methods can be called in any
 * order.
 */
package app.ui.main.list;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import core.storage.prefs.PrefsUtils;
import app.crash.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeSegment {
    public static final String onStart = StringDecoder.decode("");
    public static final ChargeSegment Companion = new ChargeSegment();

    static {
        StringDecoder.decode("");
    }

    public final boolean hasPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Below API 21 the check is skipped and the op counts as granted.
        if (Build.VERSION.SDK_INT < 21) {
            return true;
        }
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        Intrinsics.checkNotNull(systemService);
        // checkOpNoThrow returns MODE_ALLOWED (0) only when the op is allowed, so ignored, errored
        // or default modes all give false here.
        if (((AppOpsManager) systemService).checkOpNoThrow(StringDecoder.decode(""), Process.myUid(), context.getPackageName()) == 0) {
            return true;
        }
        return false;
    }

    public final void startPermissionActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // The result reaches the calling activity's onActivityResult with request code 12.
        activity.startActivityForResult(new Intent(StringDecoder.decode("")), 12);
    }

    public final void requestPermission(Activity activity, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Hands PrefsUtils the shared onStart constant, a second decoded string and the caller's
        // requestCode.
        PrefsUtils.requestPermissions(activity, StringDecoder.decode(""), onStart, requestCode);
    }
}
