/*
 * Supplies the service registration step for the privacy lifecycle. When invoked with a
 * ServiceRegistry, it casts the argument and calls register. register stores PayServiceImpl's
 * singleton in ServiceRegistry.INSTANCE's services under the FeatureFlags class key, and it does
 * so while holding the lock of the registry that was passed in.
 */
package app.resources2;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.bridge.services.FeatureFlags;
import app.crash.util.StringDecoder;

public final class ServiceRegistrant extends Lambda implements Function1 {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        app.attribution.lifecycle.ServiceRegistry registry = (app.attribution.lifecycle.ServiceRegistry) value;
        register(registry);
        return Unit.INSTANCE;
    }

    public final void register(app.attribution.lifecycle.ServiceRegistry registry) {
        // A null registry throws here, before any lock is taken.
        Intrinsics.checkNotNullParameter(registry, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
        PayServiceImpl taskChecker = PayServiceImpl.INSTANCE;
        // If there is no PayServiceImpl instance there is nothing to store, so the method returns
        // without ever acquiring the lock.
        if (taskChecker == null) {
            return;
        }
        // Registers the pay service under its service class while holding the registry's lock.
        Lock lock = registry.getLock();
        lock.lock();
        try {
            app.attribution.lifecycle.ServiceRegistry.INSTANCE.getServices().put(FeatureFlags.class, taskChecker);
        } finally {
            lock.unlock();
        }
    }
}
