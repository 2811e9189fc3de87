/*
 * Lazily creates one main-looper Handler; the synchronized get() keeps concurrent first calls from
 * creating two.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static Handler handler;

    public static synchronized Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
