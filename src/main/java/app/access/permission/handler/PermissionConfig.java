package app.access.permission.handler;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Starts a guide page handed over as a PendingIntent.
 */
public final class PermissionConfig {
    public static void setPendingIntent(Context context, PendingIntent pendingIntent) {
        try {
            pendingIntent.send(context, 0, null);
        } catch (PendingIntent.CanceledException e) {
            DebugLog.logEvent("pending_intent_send_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
    }
}
