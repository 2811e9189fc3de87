/*
 * Picks the delay before the next retry, and stretches a short interval to a random window when
 * the stored call timestamp is missing or over a day old. adjustInterval shares a preference store
 * with other readers: a timestamp under PREF_KEY, and a flag under the second key that each call
 * first resets to false and sets to true only when it replaces the interval.
 */
package app.quicksettings;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;
import app.prefs2.RemotePrefs;
import app.core.common.util.keys.Keys;

public final class RetryScheduler {

    public static final RetryScheduler INSTANCE = new RetryScheduler();
    public static final String PREF_NAME = StringDecoder.decode("");
    public static final String PREF_KEY = StringDecoder.decode("");

    public final int randomBetween(int i1, int i2) {
        if (i1 == i2)
            return i1;
        int min = Math.min(i1, i2);
        int max = Math.max(i1, i2);
        // nextInt's bound is exclusive, so the added one makes max reachable: randomBetween(20,
        // 10) returns 10 through 20 inclusive.
        return new Random().nextInt((max - min) + 1) + min;
    }

    public final long adjustInterval(long interval, int hourOfDay,
                                     @NonNull Context context) {
        Intrinsics.checkNotNullParameter(context,
                StringDecoder.decode(""));
        // -1 stands for no stored timestamp.
        long lastUpdateTimestamp =
                RemotePrefs.getLong2(context, PREF_NAME, PREF_KEY, -1);
        long timeSincePrevAPICall = System.currentTimeMillis() - lastUpdateTimestamp;
        RemotePrefs.setBoolean(context, PREF_NAME, Keys.getSecondKey(), false);

        // 86400000 ms is 24 hours.
        if (lastUpdateTimestamp == -1
            || timeSincePrevAPICall > 86400000L) {
            boolean isBetween11amTo9pm = 11 <= hourOfDay && hourOfDay < 21;
            if (isBetween11amTo9pm) {
                // Example: 5 minutes at hour 14 returns 10 to 20 random minutes, such as 15 *
                // 60000 = 900000 ms, with no timestamp written, so the next call takes this branch
                // again.
                if (interval < 10 * 60 * 1000) {
                    RemotePrefs.setBoolean(context, PREF_NAME, Keys.getSecondKey(), true);
                    // Returns without storing the update timestamp
                    return randomBetween(10, 20) * 60 * 1000L;
                }

            } else {
                // 9 pm to 11 am
                if (interval < 30 * 60 * 1000) {
                    RemotePrefs.setBoolean(context, PREF_NAME, Keys.getSecondKey(), true);
                    interval = randomBetween(30, 50) * 60 * 1000L;
                }
            }
            // Reached by the night branch and by daytime intervals of at least ten minutes,
            // restarting the one-day window.
            RemotePrefs.setLong(context, PREF_NAME, PREF_KEY, System.currentTimeMillis());
        }

        return interval;
    }

}
