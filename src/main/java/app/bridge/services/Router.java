/*
 * Declares lookups that return typed Preference objects for int, long and string values, plus a
 * holder that fetches the registered implementation from ServiceRegistry under the registry lock.
 * RouterDefaultsKt covers the three keyed lookups: when bit 1 of the mask is set, the caller's key
 * is replaced by a decoded default string before the call is forwarded. getLongPreference takes no
 * key, so it has no such helper.
 */
package app.bridge.services;

import app.attribution.lifecycle.ServiceRegistry;
import app.cache4.IntValue;
import app.cache4.LongValue;
import app.cache4.Preference;
import app.cache4.StringValue;
import app.crash.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public interface Router {

    public static final RouterHolder INSTANCE = RouterHolder.INSTANCE;

    Preference<IntValue> getIntPreference(String key);

    Preference<IntValue> getIntPreferenceFallback(String key);

    Preference<LongValue> getLongPreference();

    Preference<StringValue> getStringPreference(String key);

    public static final class RouterHolder {
        public static final RouterHolder INSTANCE = new RouterHolder();

        // Returns the registered implementation; throws when none is registered.
        public final Router getRouter() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                // Keyed by the Router interface itself, so an implementation registered only under
                // its concrete class is not found here.
                Object service = ServiceRegistry.INSTANCE.getServices().get(Router.class);
                Object router = service instanceof Router ? service : null;
                if (router != null) {
                    return (Router) router;
                }
                String name = Router.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
                throw new ServiceRegistry.ServiceNotRegisteredException(name);
            } finally {
                lock.unlock();
            }
        }
    }

    // Fills in default arguments whose bit is set in mask.
    public static final class RouterDefaultsKt {
        public static Preference getIntPreference$default(Router router, String key, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // With bit 1 set, the key the caller passed is discarded: mask 1 with key "a" still
            // looks up the default key.
            if ((mask & 1) != 0) {
                key = StringDecoder.decode("");
            }
            return router.getIntPreference(key);
        }

        public static Preference getIntPreferenceFallback$default(Router router, String key, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // Same default rule as getIntPreference$default, applied to the fallback lookup.
            if ((mask & 1) != 0) {
                key = StringDecoder.decode("");
            }
            return router.getIntPreferenceFallback(key);
        }

        public static Preference getStringPreference$default(Router router, String key, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            // The caller's key is kept only when bit 1 of mask is clear, for example with mask 0.
            if ((mask & 1) != 0) {
                key = StringDecoder.decode("");
            }
            return router.getStringPreference(key);
        }
    }
}
