package app.ui.dialog3;

import android.app.Activity;

import u924u936u92eu924u92eu924u94du937u94d.u924u94du935u94du93fu92eu924_2;
import u924u936u92eu924u92eu924u94du937u94d.u936u93fu94du941u93fu94du92eu947u94d.u937u947u935u937u936u937.u935u937u94du936u93fu92eu924u94d_2;

import base.config.AppConfigView;

import app.bridge.services.FeatureFlags;
import app.crash.util.StringDecoder;
import app.ui.main.list.ThemeIds;

public final class RatePrompt {
    public static final String KEY = StringDecoder.decode("");

    public final void checkAndShow(Activity activity) {
        u935u937u94du936u93fu92eu924u94d_2.शरत(activity, StringDecoder.decode(""));
        FeatureFlags server = FeatureFlags.Companion.get();
        long cachedLastShown = server.getLastShown();
        if (cachedLastShown == 0L) {
            server.fetchLastShown(new u924u936u92eu924u92eu924u94du937u94d.u936u93fu94du941u93fu94du92eu947u94d.u937u937u93eu92eu94du947u936u924u930.u935u937u94du936u93fu92eu924u94d_2() {
                @Override
                public Object invoke(Object value) {
                    handle(((Number) value).longValue());
                    return u924u94du935u94du93fu92eu924_2.शरे्त;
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
        u935u937u94du936u93fu92eu924u94d_2.शरत(it, StringDecoder.decode(""));
        long beforeTs = lastShown - 86400000L;
        long nowMs = System.currentTimeMillis();
        boolean due = beforeTs <= nowMs && nowMs <= lastShown;
        if (!due) {
            return;
        }
        showDialog(it);
        AppConfigView.getInstance().putBoolean(KEY, true);
    }

    public final void showDialog(Activity activity) {
        u935u937u94du936u93fu92eu924u94d_2.शरत(activity, StringDecoder.decode(""));
        String title = activity.getResources().getString(ThemeIds.TITLE_STRING);
        u935u937u94du936u93fu92eu924u94d_2.मतव्रम्श(title, StringDecoder.decode(""));
        String message = activity.getResources().getString(ThemeIds.MESSAGE_STRING);
        u935u937u94du936u93fu92eu924u94d_2.मतव्रम्श(message, StringDecoder.decode(""));
        new MessageDialog(activity, title, message, 0, 8, null).showAutoDismiss();
    }
}
