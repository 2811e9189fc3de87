/*
 * Decides whether to show a self-closing MessageDialog, based on a timestamp from FeatureFlags. A
 * non-zero cached start time is used directly. Zero triggers loadPayDateTime, whose callback
 * passes the loaded value into the same check. When the check passes, the dialog is shown and a
 * boolean is stored under KEY.
 */
package app.ui.dialog3;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


import app.bridge.services.FeatureFlags;
import app.crash.util.StringDecoder;
import app.sign.SharedStore;
import app.ui.main.list.ThemeIds;

public final class RatePrompt {
    public static final String KEY = StringDecoder.decode("");

    public final void checkAndShow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        FeatureFlags server = FeatureFlags.LOOKUP.get();
        long cachedLastShown = server.getStartTime();
        // Zero counts as "not cached", so the value is fetched and arrives later through the
        // Function1 callback.
        if (cachedLastShown == 0L) {
            server.loadPayDateTime(new kotlin.jvm.functions.Function1() {
                @Override
                public Object invoke(Object value) {
                    handle(((Number) value).longValue());
                    return Unit.INSTANCE;
                }

                private final void handle(long it) {
                    showIfDue(activity, it);
                }
            });
        } else {
            showIfDue(activity, cachedLastShown);
        }
    }

    // Shows the dialog only when the current time lies within the day before the given time.
    public final void showIfDue(Activity it, long lastShown) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        // 86,400,000 ms is 24 hours. Example: lastShown = 1,000,000,000 gives beforeTs =
        // 913,600,000, so any now in that inclusive range is due.
        long beforeTs = lastShown - 86400000L;
        long nowMs = System.currentTimeMillis();
        boolean due = beforeTs <= nowMs && nowMs <= lastShown;
        if (!due) {
            return;
        }
        showDialog(it);
        // Written only after the dialog has been shown, so it records that a display happened.
        SharedStore.INSTANCE.putBoolean(KEY, true);
    }

    public final void showDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        String title = activity.getResources().getString(ThemeIds.TITLE_STRING);
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(""));
        String message = activity.getResources().getString(ThemeIds.MESSAGE_STRING);
        Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(""));
        // Icon 0 with mask 8 selects the default icon, and the dialog closes itself after three
        // seconds.
        new MessageDialog(activity, title, message, 0, 8, null).showAutoDismiss();
    }
}
