/*
 * Acts as a Kotlin one-argument function that the lifecycle runs against the service registry. It
 * stores StartupInitializer as the ContextInitializer service, and it does this while holding the
 * registry's lock.
 */
package app.battery.notify;

import java.util.concurrent.locks.Lock;

import app.bridge.services.ContextInitializer;
import app.attribution.lifecycle.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceRegistrant extends Lambda implements Function1 {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        // Passes 1 as the Kotlin lambda arity, to match Function1.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The argument is assumed to be a ServiceRegistry, and a ClassCastException is thrown
        // otherwise; Unit is returned because the result is not used.
        register((ServiceRegistry) o);
        return Unit.INSTANCE;
    }

    // Registers the startup initializer under the registry lock.
    public final void register(final ServiceRegistry receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
        StartupInitializer startupInitializer = StartupInitializer.INSTANCE;
        if (startupInitializer != null) {
            // The lock comes from the receiver, but the map that is written is the one on
            // ServiceRegistry.INSTANCE; the finally block releases the lock even if put throws.
            Lock lock = receiver.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(ContextInitializer.class, startupInitializer);
            } finally {
                lock.unlock();
            }
        }
    }
}
