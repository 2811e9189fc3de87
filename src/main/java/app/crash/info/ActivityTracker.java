/*
 * Remembers the class name of each activity as it is destroyed, keyed by its window token, in a
 * bounded access-ordered map. When a crash arrives, the handler pulls a token out of the exception
 * message and looks up that name. It then logs the name and stores it in the crash prefs. Tokens
 * are recorded by the lifecycle callback and read only during handling.
 */
package app.crash.info;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import app.crash.CrashContext;
import app.crash.CrashHandler;
import app.crash.util.StringDecoder;

public class ActivityTracker extends CrashHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds at most 50 tokens, so older destroyed activities drop out.
     */
    public Map<String, String> activityNames = lruMap(50);

    public ActivityTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    static public <K, V> Map<K, V> lruMap(final int maxSize) {
        // The initial capacity for 50 is 50*10/7 = 71. With load factor 0.7 this is about 50
        // entries before any resize. Access order is true, so get() refreshes an entry and
        // eviction removes the least recently used token.
        return new LinkedHashMap<K, V>(maxSize * 10 / 7, 0.7f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // Records at destroy time, so a later crash that names this token can still be
            // resolved. Any failure, for example a missing window, is swallowed.
            String token = activity.getWindow().getAttributes().token.toString();
            String activityName = activity.getClass().getSimpleName();
            activityNames.put(token, activityName);
        } catch (Throwable e) {
            //ignored
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void handle(CrashContext context, Thread t, Throwable e) {
        // The lookup runs only when the exception's simple class name contains the decoded marker.
        if (e.getClass().getSimpleName().contains(StringDecoder.decode(""))) {
            String msg = e.getMessage();
            int marker = msg.indexOf(StringDecoder.decode(""));
            int begin = marker + StringDecoder.decode("").length();
            int end = msg.indexOf(StringDecoder.decode(""));
            // Both markers must be found, and the end must not come before the text that follows
            // the start marker. Otherwise nothing is stored.
            if (marker >= 0 && end >= 0) {
                if (end >= begin) {
                    String token = msg.substring(begin, end);
                    // If the token was never recorded, or has been evicted, the lookup yields
                    // null. That null is then logged and stored as is.
                    String activityName = activityNames.get(token);
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + activityName);
                    context.getPrefs().putString(StringDecoder.decode(""), activityName);
                }
            }
        }
    }
}
