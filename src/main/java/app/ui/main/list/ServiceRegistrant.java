/*
 * A single-argument function that, when invoked with a ServiceRegistry, stores the DeviceInfo
 * instance under the ActivityNavigator key of the shared registry's service map. It skips the
 * write when that instance is null.
 */
package app.ui.main.list;

import java.util.concurrent.locks.Lock;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.ActivityNavigator;
import app.crash.util.StringDecoder;
import kotlin.Unit;

public final class ServiceRegistrant extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        // Arity one, matching Function1.
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        // An argument that is not a ServiceRegistry fails the cast with ClassCastException; the
        // result is always Unit.
        registerService((ServiceRegistry) arg);
        return Unit.INSTANCE;
    }

    public final void registerService(ServiceRegistry registry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registry, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        // Register the shared instance, if present, while holding the registry's lock
        if (deviceInfo != null) {
            Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(ActivityNavigator.class, deviceInfo);
            } finally {
                // Unlocking in finally releases the lock even if the put throws.
                lock.unlock();
            }
        }
    }
}
