/*
 * Declares event reporting with an optional level, plus a holder that returns the implementation
 * registered in ServiceRegistry under the Reporter class key while holding the registry lock.
 * ReporterDefaultsKt lets a caller skip the level argument by setting its mask bit, in which case
 * -1 is passed instead.
 */
package app.bridge.services;

import android.content.Context;

import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public interface Reporter {

    public static final ReporterHolder INSTANCE = ReporterHolder.INSTANCE;

    int getLevel();

    void reportEvent(Context context, String name, String value);

    /**
     * Implementations can receive level -1 here through ReporterDefaultsKt when the caller omitted
     * the level.
     */
    void reportEventWithLevel(Context context, String name, String value, int level);

    public static final class ReporterHolder {
        public static final ReporterHolder INSTANCE = new ReporterHolder();

        // Returns the registered implementation; throws when none is registered.
        public final Reporter getReporter() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(Reporter.class);
                Object reporter = service instanceof Reporter ? service : null;
                if (reporter != null) {
                    return (Reporter) reporter;
                }
                String name = Reporter.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
                throw new ServiceRegistry.ServiceNotRegisteredException(name);
            } finally {
                lock.unlock();
            }
        }
    }

    // Fills in default arguments whose bit is set in mask.
    public static final class ReporterDefaultsKt {
        public static void reportEventWithLevel$default(Reporter reporter, Context context, String name, String value, int level, int mask, Object handler) {
            // Only a null handler is accepted; anything else throws before any report is made.
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // Only bit 8 is read. Mask 8 turns any level into -1, while mask 7 leaves level
            // unchanged; context, name and value always pass through as given.
            reporter.reportEventWithLevel(context, name, value, (mask & 8) != 0 ? -1 : level);
        }
    }
}
